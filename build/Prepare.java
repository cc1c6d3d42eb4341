import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by pom.xml before compiling: puts the classes of the unpacked AARs on the class
 * path (target/classes; mosby3's old support-library classes through Jetifier), runs Debian's aapt
 * over the app's and the AARs' res to write every R class and the resource .ap_, and writes the
 * test_config.properties Robolectric reads.
 *
 * Args: aarsDir (the .aar files, each unpacked beside itself) classesDir manifest appRes genDir apOut frameworkRes testConfig extraPackages
 */
public class Prepare {
    public static void main(String[] a) throws Exception {
        Path aars = Paths.get(a[0]), classes = Paths.get(a[1]), gen = Paths.get(a[4]);
        jarsTo = classes;
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-J", a[4], "-M", a[2], "-I", a[6], "-F", a[5], "-S", a[3]));
        Set<String> packages = new TreeSet<>(Arrays.asList(a[8].split(":")));
        List<Path> files;
        try (Stream<Path> s = Files.list(aars)) {
            files = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path f : files) {
            Path d = aars.resolve(f.getFileName().toString().replaceAll("\\.aar$", ""));
            if (!Files.isDirectory(d)) unzip(f, d);
            Path jar = d.resolve("classes.jar");
            if (Files.exists(jar) && d.getFileName().toString().matches("(mvp|presentermanager|utils-fragment)-3\\..*")) {
                Path out = d.resolve("classes-jetified.jar");
                Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true,
                        false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS())
                        .transform2(Set.of(new FileMapping(jar.toFile(), out.toFile())), false, false);
                jar = out;
            }
            if (Files.exists(jar)) unzip(jar, classes);
            Path libs = d.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (Stream<Path> s = Files.list(libs)) {
                    for (Path l : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".jar"))::iterator) unzip(l, classes);
                }
            }
            Path res = d.resolve("res");
            if (Files.isDirectory(res) && Files.list(res).findAny().isPresent()) {
                fixRes(res);
                cmd.add("-S");
                cmd.add(res.toString());
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(d.resolve("AndroidManifest.xml")));
                if (m.find()) packages.add(m.group(1));
            }
        }
        cmd.add("--extra-packages");
        cmd.add(String.join(":", packages));
        Files.createDirectories(gen);
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
        Path config = Paths.get(a[7]);
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + Paths.get(a[2]).toAbsolutePath()
                + "\nandroid_resource_apk=" + Paths.get(a[5]).toAbsolutePath()
                + "\nandroid_merged_assets=" + Paths.get(a[5]).toAbsolutePath().getParent().resolve("assets")
                + "\nandroid_custom_package=com.welvozo.yyj\n");
    }

    /** Rewrites the few forms of newer library res that the old aapt rejects. */
    static void fixRes(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".xml"))::iterator) {
                String x = Files.readString(f), y = x
                        .replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"")
                        .replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"")
                        .replaceAll("<id name=", "<item type=\"id\" name=")
                        .replaceAll("\"@id/", "\"@+id/");
                if (!x.equals(y)) Files.writeString(f, y);
            }
        }
    }

    static Path jarsTo;

    static void unzip(Path jar, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || to.startsWith(jarsTo) && e.getName().matches("META-INF/(MANIFEST\\.MF|.*\\.(SF|RSA|DSA))")) continue;
                Path out = to.resolve(e.getName()).normalize();
                if (!out.startsWith(to)) continue;
                Files.createDirectories(out.getParent());
                byte[] bytes = in.readAllBytes();
                // Java 7 class files without stack map frames (the WeChat SDK's) fail the JVM's
                // verifier; as Java 6 class files they are verified the older way.
                if (e.getName().endsWith(".class") && bytes.length > 8 && bytes[7] == 51
                        && !new String(bytes, java.nio.charset.StandardCharsets.ISO_8859_1).contains("StackMapTable")) {
                    bytes[7] = 50;
                }
                Files.write(out, bytes);
            }
        }
    }
}
