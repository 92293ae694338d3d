package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CopyableThreadContextElement;

/**
 * Moves file data for the offline store; kind 5 hard-links source to target (its caller copies
 * when linking fails), kind 6 renames source over target in one step. Kind 4 is a context fold
 * step: true once any element is a copyable thread-context element.
 */
public final class FileTransfer implements Function2 {
    public final int kind;

    public FileTransfer(int kind) {
        this.kind = kind;
    }

    public final void transfer(File source, File target) throws IOException {
        if (kind == 5) {
            // createLink takes the new link first and the existing file second, and it fails if
            // target already exists.
            Files.createLink(target.toPath(), source.toPath());
        } else {
            // Any kind other than 5 renames; ATOMIC_MOVE throws when the two paths cannot be moved
            // in one step.
            Files.move(source.toPath(), target.toPath(), StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    @Override
    public Object invoke(Object result, Object element) {
        // Fold accumulator: once true, it stays true.
        return (Boolean) result || element instanceof CopyableThreadContextElement;
    }
}
