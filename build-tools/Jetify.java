import java.io.File;
import java.util.Set;

import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

/**
 * Build step (run by build-res.sh, with jetifier-processor and its dependencies on the class path): what the Android
 * Gradle plugin's Jetifier does to a library built against the old support library (android.support.*): rewrites
 * its classes, manifest and resources to AndroidX with Jetifier's default mapping.
 *
 * Usage: java -cp jetifier/* Jetify.java in.aar out.aar
 */
public class Jetify {
    public static void main(String[] args) {
        // The default config is the mapping bundled with jetifier-processor.
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        // reversed: no; rewriting the support library itself: no; fallback for unmapped types: yes;
        // ambiguous packages: no; strip signatures: yes; data binding version: none
        Processor processor = Processor.Companion.createProcessor3(config, false, false, true, false, true, null);
        // There is a single mapping. The archive at args[0] is transformed and written to args[1].
        processor.transform2(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
    }
}
