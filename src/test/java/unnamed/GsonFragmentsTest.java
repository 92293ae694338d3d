/*
 * Tests standalone Gson type adapters, reflection type implementations and construction helpers by
 * driving them through the fromJson, toJson and tree methods of TypeAdapter. Each test pins a
 * round trip, how the adapter treats null and the exact exception type or message on bad input.
 * The hand-built generic types are compared with the JVM's own types read from Holder's fields,
 * and UnsafeInstantiator is pointed at the static make method so the arguments it passes can be
 * seen.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.ToNumberPolicy;
import com.google.gson.stream.JsonReader;
import java.io.StringReader;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.net.InetAddress;
import java.net.URI;
import java.net.UnknownHostException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// Robolectric because ErrorReporter logs through android.util.Log.
@RunWith(RobolectricTestRunner.class)
public class GsonFragmentsTest {
    /**
     * Its fields exist only to supply the JVM's generic types for List<String> and List<String>[];
     * Inner is a non-static member class, so a type for it needs an owner type.
     */
    static class Holder {
        List<String> list;
        List<String>[] arrays;

        class Inner {
        }
    }

    /**
     * Reflective target for UnsafeInstantiator; returning the class and id as a list lets the test
     * check what it was called with.
     */
    public static Object make(Class type, int id) {
        return Arrays.asList(type, id);
    }

    @Test
    public void booleanAdapterReadsAndWritesBooleans() throws Exception {
        TypeAdapter adapter = new BooleanTypeAdapter();
        assertEquals(Boolean.TRUE, adapter.fromJson("true"));
        assertNull(adapter.fromJson("null"));
        assertEquals("false", adapter.toJson(false));
        assertEquals(Boolean.FALSE, adapter.fromJson(adapter.toJson(false)));
        assertEquals("null", adapter.toJson(null));
        // A JSON string is not accepted as a boolean, so "yes" fails with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> adapter.fromJson("\"yes\""));
    }

    @Test
    public void atomicBooleanAdapterIsNullSafeOnlyWhenWrapped() throws Exception {
        TypeAdapter adapter = new AtomicBooleanAdapter();
        // The bare adapter rejects JSON null, as the last assertion shows, while the nullSafe
        // wrapper maps JSON null to null and back.
        assertTrue(((AtomicBoolean) adapter.fromJson("true")).get());
        assertEquals("false", adapter.toJson(new AtomicBoolean(false)));
        TypeAdapter safe = adapter.nullSafe();
        // Calling nullSafe on the wrapper returns the same wrapper instead of nesting another one.
        assertSame(safe, safe.nullSafe());
        assertNull(safe.fromJson("null"));
        assertEquals("null", safe.toJson(null));
        assertFalse(((AtomicBoolean) safe.fromJson("false")).get());
        assertThrows(IllegalStateException.class, () -> adapter.fromJson("null"));
    }

    @Test
    public void stringBufferAdapterReadsAndWritesStrings() throws Exception {
        TypeAdapter adapter = new StringBufferTypeAdapter();
        // Escapes are decoded on read, so the JSON text "a\"b" yields a StringBuffer holding a"b.
        assertEquals("a\"b", adapter.fromJson("\"a\\\"b\"").toString());
        assertNull(adapter.fromJson("null"));
        assertEquals("\"x\"", adapter.toJson(new StringBuffer("x")));
        assertEquals("null", adapter.toJson(null));
    }

    @Test
    public void inetAddressAdapterUsesNumericAddress() throws Exception {
        TypeAdapter adapter = new InetAddressTypeAdapter();
        InetAddress address = (InetAddress) adapter.fromJson("\"127.0.0.1\"");
        // A literal IPv4 text equals the address built from its four bytes and is written back as
        // the same dotted text.
        assertEquals(InetAddress.getByAddress(new byte[] {127, 0, 0, 1}), address);
        assertEquals("\"127.0.0.1\"", adapter.toJson(address));
        assertNull(adapter.fromJson("null"));
        assertEquals("null", adapter.toJson(null));
        // A malformed IPv6 literal fails with UnknownHostException from address parsing.
        assertThrows(UnknownHostException.class, () -> adapter.fromJson("\"[::1\""));
    }

    @Test
    public void uriAdapterReadsNullTextAndWritesAscii() throws Exception {
        TypeAdapter adapter = new UriTypeAdapter();
        assertEquals(new URI("http://h/p?q=1"), adapter.fromJson("\"http://h/p?q=1\""));
        assertNull(adapter.fromJson("null"));
        // Both JSON null and the string "null" read as null.
        assertNull(adapter.fromJson("\"null\""));
        // The path holds é, and toJson writes its ASCII form, with the UTF-8 bytes percent-escaped
        // as %C3%A9.
        assertEquals("\"http://h/%C3%A9\"", adapter.toJson(new URI("http", "h", "/\u00e9", null)));
        assertEquals("null", adapter.toJson(null));
        // Text with a space is not a valid URI, and the URISyntaxException is wrapped as the cause
        // of a JsonIOException.
        JsonIOException e = assertThrows(JsonIOException.class, () -> adapter.fromJson("\"a b\""));
        assertTrue(e.getCause() instanceof java.net.URISyntaxException);
    }

    @Test
    public void collectionAdapterConvertsTreesBothWays() throws Exception {
        // The element adapter wraps the StringBuffer adapter and ArrayList::new supplies the
        // collection, so elements come back as StringBuffers and null stays a null element.
        KindedTypeAdapter adapter = new KindedTypeAdapter(new ElementTypeAdapter(new StringBufferTypeAdapter()), ArrayList::new);
        List list = (List) adapter.fromJson("[\"a\",null,\"b\"]");
        // StringBuffer does not override equals, so the elements are compared through toString.
        assertEquals(Arrays.asList("a", null, "b"), Arrays.asList(list.get(0).toString(), list.get(1), list.get(2).toString()));
        assertEquals("[\"a\",null,\"b\"]", adapter.toJson(list));
        JsonArray tree = (JsonArray) adapter.toJsonTree(list);
        assertEquals(JsonParser.parseString("[\"a\",null,\"b\"]"), tree);
        List back = (List) adapter.fromJsonTree(tree);
        assertEquals("b", back.get(2).toString());
        assertNull(adapter.fromJson("null"));
        assertEquals("null", adapter.toJson(null));
        // A JSON object where an array is expected fails with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> adapter.fromJsonTree(JsonParser.parseString("{\"a\":1}")));
    }

    @Test
    public void hierarchyAdapterChecksRuntimeType() throws Exception {
        // With CharSequence as the declared type, the StringBuffer returned by the delegate passes
        // the runtime type check.
        KindedTypeAdapter ok = new KindedTypeAdapter(new TypeHierarchyFactory(new StringBufferTypeAdapter()), CharSequence.class);
        assertEquals("s", ok.fromJson("\"s\"").toString());
        assertNull(ok.fromJson("null"));
        assertEquals("\"w\"", ok.toJson(new StringBuffer("w")));
        KindedTypeAdapter strict = new KindedTypeAdapter(new TypeHierarchyFactory(new StringBufferTypeAdapter()), String.class);
        KindedTypeAdapter list = new KindedTypeAdapter(new ElementTypeAdapter(strict), ArrayList::new);
        // With String as the declared type, the StringBuffer fails the check; the message names
        // both classes and the path $[0], and it is the same for text input and tree input.
        String message = "Expected a java.lang.String but was java.lang.StringBuffer; at path $[0]";
        assertEquals(message, assertThrows(JsonSyntaxException.class, () -> list.fromJson("[\"x\"]")).getMessage());
        assertEquals(message, assertThrows(JsonSyntaxException.class,
                () -> list.fromJsonTree(JsonParser.parseString("[\"x\"]"))).getMessage());
    }

    @Test
    public void throwingSupplierFailsWithItsMessage() {
        // construct fails with JsonIOException carrying the supplier's message, and the integer
        // argument does not appear in that message.
        assertEquals("no constructor", assertThrows(JsonIOException.class, () -> new ThrowingSupplier("no constructor", 3).construct()).getMessage());
    }

    @Test
    public void objectAdapterReadsNestedJsonFromTextAndTree() throws Exception {
        // The DOUBLE policy reads every JSON number as a Double, hence 1.0 in the expected map.
        ObjectTypeAdapter adapter = new ObjectTypeAdapter(new Gson(), ToNumberPolicy.DOUBLE);
        String json = "{\"a\":[1,{\"b\":null,\"c\":true},[[]]],\"d\":\"s\"}";
        Map inner = new LinkedHashMap();
        inner.put("b", null);
        inner.put("c", true);
        Map expected = new LinkedHashMap();
        // Objects become maps and arrays become lists, with null kept as a map value and the empty
        // array inside an array kept as an empty list nested in a list.
        expected.put("a", Arrays.asList(1.0, inner, Arrays.asList(Arrays.asList())));
        expected.put("d", "s");
        Object read = adapter.fromJson(json);
        assertEquals(expected, read);
        JsonElement tree = adapter.toJsonTree(read);
        assertEquals(JsonParser.parseString(json), tree);
        assertEquals(expected, adapter.fromJsonTree(tree));
        assertEquals("[\"x\",2.5]", adapter.toJson(Arrays.asList("x", 2.5)));
        // A plain Object has no fields, so it is written as an empty JSON object.
        assertEquals("{}", adapter.toJson(new Object()));
        assertEquals("null", adapter.toJson(null));
        assertNull(adapter.fromJson("null"));
        JsonReader reader = new JsonReader(new StringReader("[]"));
        reader.beginArray();
        // After beginArray the next token is END_ARRAY, which is not a value, so read fails and
        // names that token.
        assertEquals("Unexpected token: END_ARRAY", assertThrows(IllegalStateException.class, () -> adapter.read(reader)).getMessage());
    }

    @Test
    public void nonNullListRejectsNullElements() {
        // Wraps a backing list; adding at an index and set pass through, while null is refused
        // with NullPointerException and leaves the list as it was.
        NonNullList list = new NonNullList(new ArrayList());
        list.add("a");
        list.add(0, "b");
        assertThrows(NullPointerException.class, () -> list.add(null));
        assertThrows(NullPointerException.class, () -> list.set(1, null));
        assertEquals(Arrays.asList("b", "a"), list);
    }

    @Test
    public void reflectTypesEqualTheJvmOnes() throws Exception {
        ParameterizedType real = (ParameterizedType) Holder.class.getDeclaredField("list").getGenericType();
        ParameterizedTypeImpl listOfString = new ParameterizedTypeImpl(null, List.class, String.class);
        // The hand-built List<String> equals the JVM's type and has the same hash code, so either
        // one can find the other in a hash map.
        assertEquals(listOfString, real);
        assertEquals(real.hashCode(), listOfString.hashCode());
        assertEquals("java.util.List<java.lang.String>", listOfString.toString());
        // Without type arguments the name has no angle brackets.
        assertEquals("java.util.List", new ParameterizedTypeImpl(null, List.class).toString());
        GenericArrayType realArray = (GenericArrayType) Holder.class.getDeclaredField("arrays").getGenericType();
        GenericArrayTypeImpl array = new GenericArrayTypeImpl(listOfString);
        assertEquals(array, realArray);
        assertEquals(realArray.hashCode(), array.hashCode());
        assertEquals("java.util.List<java.lang.String>[]", array.getTypeName());
        // A Class component keeps its own array suffix, so String[] as the component renders as
        // String[][].
        assertEquals("java.lang.String[][]", new GenericArrayTypeImpl(String[].class).toString());
        assertEquals(Holder.class, new ParameterizedTypeImpl(Holder.class, Holder.Inner.class).getOwnerType());
        // A member class such as Inner needs an owner type; passing null fails with a message that
        // names the class.
        assertEquals("Must specify owner type for " + Holder.Inner.class,
                assertThrows(IllegalArgumentException.class, () -> new ParameterizedTypeImpl(null, Holder.Inner.class)).getMessage());
        // A primitive type argument such as int is refused.
        assertThrows(IllegalArgumentException.class, () -> new ParameterizedTypeImpl(null, List.class, int.class));
    }

    @Test
    public void unsafeInstantiatorAllocatesOnlyInstantiableClasses() throws Exception {
        // Built with id 7 and the reflective make method, so a successful allocation returns the
        // list of the class and 7.
        UnsafeInstantiator instantiator = new UnsafeInstantiator(7, GsonFragmentsTest.class.getMethod("make", Class.class, int.class));
        assertEquals(Arrays.asList(StringBuilder.class, 7), instantiator.allocate(StringBuilder.class));
        // Interfaces and abstract classes yield null, and for an interface a log line gives the
        // reason.
        assertNull(instantiator.allocate(Runnable.class));
        assertNull(instantiator.allocate(AbstractList.class));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals(
                "UnsafeAllocator is used for non-instantiable type: interfaces can't be instantiated: java.lang.Runnable")));
    }
}
