// Part of the stand-in for ARouter (com.alibaba:arouter-api), which can't run here: ARouter reads
// its route tables from the APK's dex files, which this host lacks. This finds the @Route classes
// on the app's own class path instead.
package com.alibaba.android.arouter.launcher;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * Builds the table route path -> class: walks the directories and jars of the class path, reads
 * each class file outside the library packages, and loads (through the app's class loader) only
 * those whose bytes name the @Route annotation.
 */
final class RouteScanner {

    /** The annotation's type descriptor, as a class file that carries it spells it. */
    private static final byte[] DESCRIPTOR =
            ("L" + Route.class.getName().replace('.', '/') + ";").getBytes(StandardCharsets.UTF_8);

    /** Packages of the platform and of libraries: they hold no routes of the app. */
    private static final String[] LIBRARY_PACKAGES = {
            "META-INF/", "android/", "androidx/", "dalvik/", "libcore/", "java/", "javax/", "jdk/", "sun/",
            "org/", "junit/", "kotlin/", "kotlinx/", "io/reactivex/", "okhttp3/", "okio/", "retrofit2/",
            "com/android/", "com/google/", "com/sun/", "com/alibaba/", "com/bumptech/", "com/airbnb/",
            "com/squareup/", "com/jakewharton/", "com/drakeet/", "com/tencent/", "com/almworks/",
            "com/ibm/", "net/bytebuddy/", "de/greenrobot/", "me/drakeet/", "module-info",
    };

    private RouteScanner() {
    }

    static Map<String, Class<?>> scan(ClassLoader loader) {
        Map<String, Class<?>> routes = new LinkedHashMap<>();
        Set<String> seen = new HashSet<>();
        Set<File> visited = new HashSet<>();
        Deque<File> roots = new ArrayDeque<>(classPathRoots(loader));
        while (!roots.isEmpty()) {
            File root = roots.poll();
            if (!visited.add(root)) {
                continue;
            }
            try {
                if (root.isDirectory()) {
                    scanDirectory(root.toPath(), loader, seen, routes);
                } else if (root.isFile()) {
                    scanJar(root, loader, seen, routes, roots);
                }
            } catch (IOException ignored) {
                // an unreadable class path entry holds no route that can be loaded
            }
        }
        return routes;
    }

    /** The entries of java.class.path, then the file URLs of the class loaders. */
    private static Set<File> classPathRoots(ClassLoader loader) {
        Set<File> roots = new LinkedHashSet<>();
        String classPath = System.getProperty("java.class.path", "");
        for (String entry : classPath.split(File.pathSeparator)) {
            if (!entry.isEmpty()) {
                roots.add(new File(entry).getAbsoluteFile());
            }
        }
        for (ClassLoader l = loader; l != null; l = l.getParent()) {
            if (l instanceof URLClassLoader) {
                for (URL url : ((URLClassLoader) l).getURLs()) {
                    File file = toFile(url);
                    if (file != null) {
                        roots.add(file);
                    }
                }
            }
        }
        return roots;
    }

    private static File toFile(URL url) {
        if (!"file".equals(url.getProtocol())) {
            return null;
        }
        try {
            return new File(url.toURI()).getAbsoluteFile();
        } catch (URISyntaxException | IllegalArgumentException e) {
            return null;
        }
    }

    private static boolean isLibrary(String relativePath) {
        for (String prefix : LIBRARY_PACKAGES) {
            if (relativePath.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    private static void scanDirectory(Path root, ClassLoader loader, Set<String> seen,
                                      Map<String, Class<?>> routes) throws IOException {
        Files.walkFileTree(root, new SimpleFileVisitor<Path>() {
            @Override
            public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) {
                String relative = relativeName(root, dir) + "/";
                return relative.length() > 1 && isLibrary(relative)
                        ? FileVisitResult.SKIP_SUBTREE : FileVisitResult.CONTINUE;
            }

            @Override
            public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
                String relative = relativeName(root, file);
                if (relative.endsWith(".class") && !isLibrary(relative)) {
                    String className = toClassName(relative);
                    // Each class file is read whole and searched byte by byte for the annotation's
                    // descriptor. The library instead looks routes up in its generated group
                    // classes. A file that names the descriptor without carrying the annotation is
                    // loaded, and register then drops it.
                    if (seen.add(className) && contains(Files.readAllBytes(file), DESCRIPTOR)) {
                        register(className, loader, routes);
                    }
                }
                return FileVisitResult.CONTINUE;
            }

            @Override
            public FileVisitResult visitFileFailed(Path file, IOException exc) {
                return FileVisitResult.CONTINUE;
            }
        });
    }

    private static String relativeName(Path root, Path path) {
        return root.relativize(path).toString().replace(File.separatorChar, '/');
    }

    /** Scans one jar, and queues the jars that its manifest's Class-Path names (manifest-only jars). */
    private static void scanJar(File file, ClassLoader loader, Set<String> seen,
                                Map<String, Class<?>> routes, Deque<File> roots) throws IOException {
        try (JarFile jar = new JarFile(file)) {
            Manifest manifest = jar.getManifest();
            String manifestPath = manifest == null ? null : manifest.getMainAttributes().getValue(Attributes.Name.CLASS_PATH);
            if (manifestPath != null) {
                URL base = file.toURI().toURL();
                for (String entry : manifestPath.trim().split("\\s+")) {
                    if (!entry.isEmpty()) {
                        File listed = toFile(new URL(base, entry));
                        if (listed != null) {
                            roots.add(listed);
                        }
                    }
                }
            }
            Enumeration<JarEntry> entries = jar.entries();
            while (entries.hasMoreElements()) {
                JarEntry entry = entries.nextElement();
                String name = entry.getName();
                if (!name.endsWith(".class") || isLibrary(name)) {
                    continue;
                }
                String className = toClassName(name);
                if (!seen.add(className)) {
                    continue;
                }
                byte[] bytes;
                try (InputStream in = jar.getInputStream(entry)) {
                    bytes = in.readAllBytes();
                }
                if (contains(bytes, DESCRIPTOR)) {
                    register(className, loader, routes);
                }
            }
        }
    }

    private static String toClassName(String relativePath) {
        return relativePath.substring(0, relativePath.length() - ".class".length()).replace('/', '.');
    }

    /** Loads the class (without initialising it) and records its route; the first class of a path wins. */
    private static void register(String className, ClassLoader loader, Map<String, Class<?>> routes) {
        Class<?> type;
        try {
            type = Class.forName(className, false, loader);
        } catch (ClassNotFoundException | LinkageError e) {
            return;
        }
        Route route = type.getAnnotation(Route.class);
        if (route != null && !routes.containsKey(route.path())) {
            routes.put(route.path(), type);
        }
    }

    private static boolean contains(byte[] bytes, byte[] part) {
        byte first = part[0];
        int last = bytes.length - part.length;
        outer:
        for (int i = 0; i <= last; i++) {
            if (bytes[i] != first) {
                continue;
            }
            for (int j = 1; j < part.length; j++) {
                if (bytes[i + j] != part[j]) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }
}
