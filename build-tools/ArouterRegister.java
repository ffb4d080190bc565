import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

/**
 * Build step (run by maven-antrun-plugin in process-classes, with ASM on the class path): does what ARouter's Gradle
 * register plugin does in an Android build. arouter-api's LogisticsCenter.loadRouterMap() is the hook that plugin
 * fills; this rewrites its body to
 * <pre>registerByPlugin = false; register("...ARouter$$Root$$x"); register("...ARouter$$Providers$$x"); ...</pre>
 * for every route root, provider and interceptor table in com/alibaba/android/arouter/routes under the given class
 * folder (the checked-in tables and arouter-api's own). The body is replaced whole, so running it again is harmless.
 *
 * Usage: java -cp asm.jar ArouterRegister.java target/classes
 */
public class ArouterRegister {
    private static final String LOGISTICS_CENTER = "com/alibaba/android/arouter/core/LogisticsCenter.class";
    private static final String ROUTES = "com/alibaba/android/arouter/routes";
    private static final List<String> TABLE_PREFIXES = List.of("ARouter$$Root$$", "ARouter$$Providers$$", "ARouter$$Interceptors$$");

    public static void main(String[] args) throws IOException {
        // args[0] is the class output folder, and it must be given.
        Path classes = Path.of(args[0]);
        Path center = classes.resolve(LOGISTICS_CENTER);
        List<String> tables;
        // Files.list throws if the routes folder is missing, so the class file is then left
        // unchanged.
        try (Stream<Path> files = Files.list(classes.resolve(ROUTES))) {
            // Files.list gives no order, so names are sorted to keep the generated body the same
            // on every run. For example, "ARouter$$Root$$app.class" becomes
            // "com.alibaba.android.arouter.routes.ARouter$$Root$$app".
            tables = files.map(p -> p.getFileName().toString())
                    .filter(n -> n.endsWith(".class") && TABLE_PREFIXES.stream().anyMatch(n::startsWith))
                    .map(n -> ROUTES.replace('/', '.') + "." + n.substring(0, n.length() - ".class".length()))
                    .sorted()
                    .toList();
        }
        ClassReader reader = new ClassReader(Files.readAllBytes(center));
        // COMPUTE_MAXS recomputes the stack and locals, so the visitMaxs(0, 0) below is only a
        // placeholder. The new body has no branches, so no frames are needed.
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
                MethodVisitor mv = super.visitMethod(access, name, descriptor, signature, exceptions);
                // Only the no-argument void loadRouterMap is rewritten. Every other method is
                // copied through unchanged.
                if (!name.equals("loadRouterMap") || !descriptor.equals("()V")) {
                    return mv;
                }
                // The new body is written straight to the writer. Returning null below makes the
                // reader skip the old code, so nothing is appended to it.
                mv.visitCode();
                // registerByPlugin is stored before any register call, matching the order in the
                // class comment.
                mv.visitInsn(Opcodes.ICONST_0);
                mv.visitFieldInsn(Opcodes.PUTSTATIC, "com/alibaba/android/arouter/core/LogisticsCenter", "registerByPlugin", "Z");
                for (String table : tables) {
                    mv.visitLdcInsn(table);
                    mv.visitMethodInsn(Opcodes.INVOKESTATIC, "com/alibaba/android/arouter/core/LogisticsCenter", "register",
                            "(Ljava/lang/String;)V", false);
                }
                mv.visitInsn(Opcodes.RETURN);
                mv.visitMaxs(0, 0);
                mv.visitEnd();
                return null; // the original body is dropped
            }
        }, 0);
        // The class file is overwritten in place.
        Files.write(center, writer.toByteArray());
        System.out.println("ArouterRegister: LogisticsCenter.loadRouterMap registers " + tables.size() + " route tables");
    }
}
