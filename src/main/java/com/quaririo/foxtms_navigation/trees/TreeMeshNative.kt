/*
 * Kotlin entry points into the native fox_tree_mesh library, exposed as static JNI methods.
 */
package com.quaririo.foxtms_navigation.trees

object TreeMeshNative {
    init {
        // Runs on first access to the object, before any external method is called.
        System.loadLibrary("fox_tree_mesh")
    }

    @JvmStatic
    external fun createHost(): LongArray

    @JvmStatic
    external fun setEnabled(id: Long, value: Boolean)

    @JvmStatic
    external fun setModels(id: Long, values: DoubleArray)
}
