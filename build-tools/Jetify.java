import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Build step (maven-antrun-plugin, process-classes, with ASM on the class path): what the Android build's Jetifier
 * does for a library still compiled against the support library. SmartRefreshLayout 2.1.0 (io.github.scwang90)
 * and its classic header name android.support classes (ViewPager, NestedScrollView, RecyclerView, Fragment ...);
 * without this its layout fails to load (no android.support.v4.view.ViewPager here) and its scroll checks would test
 * against classes the app's views are not. The classes under the given package folders are rewritten to the
 * androidx names; classes already rewritten stay as they are.
 *
 * Usage: java -cp asm.jar:asm-commons.jar Jetify.java target/classes com/scwang
 */
public class Jetify {
    /** support class (or package, ending in '/') -> androidx, longest first */
    private static final List<Map.Entry<String, String>> MAP = List.of(
            Map.entry("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
            Map.entry("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
            Map.entry("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
            Map.entry("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
            Map.entry("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
            Map.entry("android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity"),
            Map.entry("android/support/v4/app/FragmentManager", "androidx/fragment/app/FragmentManager"),
            Map.entry("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
            Map.entry("android/support/annotation/", "androidx/annotation/"),
            Map.entry("android/support/v4/content/", "androidx/core/content/"),
            Map.entry("android/support/v4/view/", "androidx/core/view/"));

    public static void main(String[] args) throws IOException {
        Path classes = Path.of(args[0]);
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (Map.Entry<String, String> e : MAP) {
                    String from = e.getKey();
                    if (from.endsWith("/") ? name.startsWith(from) && name.indexOf('/', from.length()) < 0
                            : name.equals(from) || name.startsWith(from + "$")) {
                        return e.getValue() + name.substring(from.length());
                    }
                }
                return name;
            }
        };
        int changed = 0;
        for (int i = 1; i < args.length; i++) {
            Path dir = classes.resolve(args[i]);
            if (!Files.isDirectory(dir)) {
                continue;
            }
            List<Path> files;
            try (Stream<Path> s = Files.walk(dir)) {
                files = s.filter(p -> p.toString().endsWith(".class")).toList();
            }
            for (Path file : files) {
                byte[] in = Files.readAllBytes(file);
                if (!new String(in, java.nio.charset.StandardCharsets.ISO_8859_1).contains("android/support/")) {
                    continue;
                }
                ClassWriter writer = new ClassWriter(0);
                new ClassReader(in).accept(new ClassRemapper(writer, remapper), 0);
                Files.write(file, writer.toByteArray());
                changed++;
            }
        }
        System.out.println("Jetify: " + changed + " classes now name androidx instead of android.support");
    }
}
