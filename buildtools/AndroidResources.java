// Build step run by exec-maven-plugin (generate-sources): unpacks the AARs,
// and makes R.java plus the resource table (resources.ap_) with Debian's aapt, as BUILD-NOTES.md describes.
// Usage: java buildtools/AndroidResources.java <build dir> <android-all jar>
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Static helpers for one build step that main runs from start to end; each external tool call goes
 * through run, which fails the step when the tool exits with a nonzero code.
 */
public class AndroidResources {
    /**
     * The platform resource table, given to aapt as the second -I include after framework-ext; it
     * must exist at this fixed path on the build machine.
     */
    static final Path FRAMEWORK_RES = Paths.get("/usr/share/android-framework-res/framework-res.apk");

    /**
     * args[0] is the build directory and args[1] the android-all jar. Macros are gathered from
     * every library before any library is copied, so a macro defined in one library resolves in
     * another.
     */
    public static void main(String[] args) throws Exception {
        Path build = Paths.get(args[0]);
        Path android = build.resolve("android");
        Files.createDirectories(android);
        // Library directories come back sorted by file name, so the -S order and the package list
        // are the same on every run.
        List<Path> aars = unpackAars(build.resolve("aar-files"), build.resolve("aar"), build.resolve("classes"));
        Path ext = frameworkExt(android, Paths.get(args[1]));
        Map<String, String> macros = new HashMap<>();
        // All libraries share one map; a macro name defined twice keeps the value from the library
        // that comes later in sorted order.
        for (Path aar : aars) collectMacros(aar.resolve("res"), macros);
        // The app's own res comes first; each library's normalised res is appended as a further -S
        // directory, and --auto-add-overlay lets those later directories add resources the app
        // does not define.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-I", ext.toString(), "-I", FRAMEWORK_RES.toString(),
                "-J", android.resolve("r").toString(), "-F", android.resolve("resources.ap_").toString(), "-S", "src/main/res"));
        List<String> packages = new ArrayList<>();
        List<Path> inputs = new ArrayList<>(List.of(Paths.get("src/main/res"), Paths.get("src/main/AndroidManifest.xml")));
        for (Path aar : aars) {
            Path res = aar.resolve("res");
            if (Files.isDirectory(res)) {
                // Each library gets its own copy under android/libres/<library dir>/res.
                Path copy = android.resolve("libres").resolve(aar.getFileName()).resolve("res");
                // The copy is made once and reused as it is, so a change to normaliseTree reaches
                // an existing copy only after android/libres is deleted.
                if (!Files.exists(copy)) normaliseTree(res, copy, macros);
                command.add("-S");
                command.add(copy.toString());
            }
            Path rtxt = aar.resolve("R.txt");
            // Only libraries with a non-empty R.txt get an R class of their own; manifestPackage
            // throws if the library's manifest has no package attribute.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) packages.add(manifestPackage(aar.resolve("AndroidManifest.xml")));
        }
        command.add("--extra-packages");
        // Duplicates are dropped and the names sorted, then joined with colons, e.g. "a.b:c.d".
        command.add(packages.stream().distinct().sorted().collect(Collectors.joining(":")));
        Path apk = android.resolve("resources.ap_");
        // The test compares against the apk's time in milliseconds with a strict "<": apk at 1000
        // and newest input at 999 skips aapt, newest at 1000 reruns it. Only the app's res and
        // manifest are checked, and the library copies above are already made.
        if (Files.exists(apk) && Files.exists(build.resolve("generated-sources/r"))
                && newest(inputs) < Files.getLastModifiedTime(apk).toMillis()) return;
        // android/r is emptied so it holds only this run's output before syncChanged copies from
        // it.
        deleteTree(android.resolve("r"));
        Files.createDirectories(android.resolve("r"));
        // Records the exact command, joined with spaces, beside the outputs.
        Files.writeString(android.resolve("aapt-command.txt"), String.join(" ", command));
        run(command);
        syncChanged(android.resolve("r"), build.resolve("generated-sources/r"));
    }

    static List<Path> unpackAars(Path aarFiles, Path aarDir, Path classes) throws IOException {
        List<Path> result = new ArrayList<>();
        List<Path> files;
        try (Stream<Path> s = Files.list(aarFiles)) {
            // Files.list throws if aarFiles does not exist.
            files = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : files) {
            // For example, foo-1.0.aar unpacks into aarDir/foo-1.0.
            Path dir = aarDir.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
            result.add(dir);
            if (Files.exists(dir.resolve(".unpacked")) && Files.exists(classes.resolve(".aar-" + dir.getFileName()))) continue;
            unzip(Files.newInputStream(aar), dir, n -> true);
            List<Path> jars = new ArrayList<>(List.of(dir.resolve("classes.jar")));
            if (Files.isDirectory(dir.resolve("libs")))
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
            for (Path jar : jars)
                if (Files.exists(jar)) unzip(Files.newInputStream(jar), classes, n -> !n.startsWith("META-INF/") || n.endsWith(".kotlin_module"));
            // Makes sure classes exists for the marker even when the library had no jar.
            Files.createDirectories(classes);
            Files.writeString(dir.resolve(".unpacked"), "");
            Files.writeString(classes.resolve(".aar-" + dir.getFileName()), "");
        }
        return result;
    }

    /**
     * The stream is closed with the ZipInputStream. Directory entries are skipped because
     * createDirectories on each file's parent builds them, and existing files are overwritten.
     */
    static void unzip(InputStream in, Path to, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory() || !keep.test(e.getName())) continue;
                Path out = to.resolve(e.getName()).normalize();
                Files.createDirectories(out.getParent());
                // Copies only the current entry's bytes from the zip stream.
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** A second "android" package holding the post-API-29 framework symbols the libraries use (lStar, system_* colours). */
    static Path frameworkExt(Path android, Path androidAll) throws Exception {
        Path apk = android.resolve("framework-ext.apk");
        // Once built, the apk is reused as is, even if a different jar is passed later.
        if (Files.exists(apk)) return apk;
        Path dir = android.resolve("framework-ext");
        Files.createDirectories(dir.resolve("res/values"));
        // The package is named android, so these symbols resolve as android: references.
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        StringBuilder xml = new StringBuilder("<resources>\n");
        // A null parent makes the loader read classes only from the jar; forName with initialize
        // false reads the constants without running the classes' static code.
        try (URLClassLoader loader = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            int lStar = Class.forName("android.R$attr", false, loader).getField("lStar").getInt(null);
            // The public declaration pins the attribute to the jar's id, written as eight hex
            // digits, e.g. 255 as 0x000000ff.
            xml.append(String.format("<attr name=\"lStar\" format=\"float\"/><public type=\"attr\" name=\"lStar\" id=\"0x%08x\"/>\n", lStar));
            for (java.lang.reflect.Field f : Class.forName("android.R$color", false, loader).getFields())
                if (f.getName().startsWith("system_"))
                    xml.append(String.format("<color name=\"%s\">#ff000000</color><public type=\"color\" name=\"%1$s\" id=\"0x%08x\"/>\n", f.getName(), f.getInt(null)));
        }
        Files.writeString(dir.resolve("res/values/public.xml"), xml.append("</resources>\n"));
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        return apk;
    }

    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");

    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                Matcher m = MACRO.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    /** The AAPT2-only syntax aapt1 rejects, rewritten while copying (BUILD-NOTES.md, normalisations 1-5). */
    static void normaliseTree(Path from, Path to, Map<String, String> macros) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // Mirrors each file's path relative to from under to.
                Path out = to.resolve(from.relativize(f).toString());
                Files.createDirectories(out.getParent());
                // Non-XML files are copied byte for byte; without REPLACE_EXISTING this would
                // throw on an existing file, which the caller avoids by copying only into a new
                // tree.
                if (!f.toString().endsWith(".xml")) { Files.copy(f, out); continue; }
                String text = Files.readString(f);
                // Macro definitions are removed from the copy.
                text = MACRO.matcher(text).replaceAll("");
                // Up to five passes resolve chains: if a maps to @macro/b and b to 4dp, pass one
                // gives @macro/b and pass two gives 4dp. An unknown name is left as written, so
                // the loop ends after five passes.
                for (int i = 0; i < 5 && text.contains("@macro/"); i++) {
                    Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(text);
                    // quoteReplacement makes a $ or \ in a macro value literal.
                    text = m.replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
                }
                // The immediate parent folder, e.g. values-v21 or layout-land, selects the
                // rewrites.
                String folder = f.getParent().getFileName().toString();
                if (folder.startsWith("values")) {
                    // Both forms of <id> become <item type="id">; the format is dropped from
                    // android: attr references in either attribute order; and a percentage dimen
                    // such as 50% becomes a fraction item.
                    text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                            .replaceAll("<id name=\"([^\"]+)\">\\s*</id>", "<item type=\"id\" name=\"$1\"/>")
                            .replaceAll("<attr format=\"[a-z|]+\" name=\"(android:[A-Za-z]+)\"", "<attr name=\"$1\"")
                            .replaceAll("<attr name=\"(android:[A-Za-z]+)\" format=\"[a-z|]+\"", "<attr name=\"$1\"")
                            .replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
                } else if (folder.startsWith("layout")) {
                    // Every "@id/ reference becomes "@+id/, so the id is created wherever it is
                    // first used.
                    text = text.replace("\"@id/", "\"@+id/");
                }
                Files.writeString(out, text);
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        // Takes the first package="..." anywhere in the text; the file is not parsed as XML.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IOException("no package in " + manifest);
        return m.group(1);
    }

    /**
     * Returns the largest modification time in milliseconds over every file and directory under
     * the roots, so adding or deleting a file also counts through its directory's time. A missing
     * root makes Files.walk throw.
     */
    static long newest(List<Path> roots) throws IOException {
        long newest = 0;
        for (Path root : roots)
            try (Stream<Path> s = Files.walk(root)) {
                for (Path p : s.collect(Collectors.toList())) newest = Math.max(newest, Files.getLastModifiedTime(p).toMillis());
            }
        return newest;
    }

    /** Copies generated files whose content changed, so an unchanged R keeps its time stamp and is not recompiled. */
    static void syncChanged(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path out = to.resolve(from.relativize(f).toString());
                // Files are compared byte for byte; identical ones are not copied.
                if (Files.exists(out) && Arrays.equals(Files.readAllBytes(f), Files.readAllBytes(out))) continue;
                Files.createDirectories(out.getParent());
                Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts each path before its parent directory, so directories are empty
            // when deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    static void run(List<String> command) throws IOException, InterruptedException {
        // Error output is merged into the output and read to the end before waitFor, so the child
        // cannot block on a full pipe.
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        int code = p.waitFor();
        // Lines with these two phrases are dropped; the rest are printed, even if the tool then
        // fails.
        String shown = out.lines().filter(l -> !l.contains("entry count inconsistent") && !l.contains("ResourceType")).collect(Collectors.joining("\n"));
        if (!shown.isBlank()) System.err.println(shown);
        if (code != 0) throw new IOException("aapt failed (" + code + ")");
    }
}
