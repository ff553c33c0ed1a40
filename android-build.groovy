// android-build.groovy: the Android part of the Maven build, run by gmavenplus in the
// 'initialize' phase (see pom.xml). Maven cannot use AARs, so this script
//   1. resolves the libraries listed in the pom properties android.libs / android.testLibs,
//      with their transitive dependencies, as Gradle would: highest version wins, and the
//      groups listed in android.alignedGroups get one version for all their artifacts;
//   2. unpacks each AAR under target/android/aar/ and adds its classes.jar (and libs/*.jar),
//      and every plain jar the libraries need, to the project's resolved artifacts, so kotlinc,
//      kapt, javac and surefire all see them (compile scope for android.libs, test scope for
//      android.testLibs; a library the pom resolves itself keeps the pom's version);
//   3. runs aapt over src/main/res plus every AAR's res/ -> R.java for the app and for each
//      library package (target/generated-sources/android-r) and the binary resources
//      target/android/resources.ap_;
//   4. writes com/android/tools/test_config.properties, from which Robolectric reads the
//      manifest, the resources apk and the package name;
//   5. compiles src/main/java less the first-commit files on the pom's list build.leftOut (not in
//      the build yet), plus the stand-ins in stubs/android: it copies the rest to
//      target/included-sources and makes that the source root of kotlinc and javac.
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.manager.ArtifactHandlerManager
import org.apache.maven.artifact.versioning.ComparableVersion
import org.apache.maven.model.Resource
import org.eclipse.aether.DefaultRepositorySystemSession
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact as Coord
import org.eclipse.aether.collection.CollectRequest
import org.eclipse.aether.collection.DependencyGraphTransformationContext
import org.eclipse.aether.graph.Dependency
import org.eclipse.aether.graph.DependencyNode
import org.eclipse.aether.resolution.ArtifactRequest
import org.eclipse.aether.resolution.ArtifactResolutionException
import org.eclipse.aether.util.graph.transformer.*
import org.eclipse.aether.util.graph.visitor.PreorderNodeListGenerator
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.zip.ZipFile

// Highest version wins (Maven's nearest-wins fails on the exact ranges such as [1.7.6] in AndroidX POMs).
class HighestVersion extends ConflictResolver.VersionSelector {
    void selectVersion(ConflictResolver.ConflictContext ctx) { ctx.winner = ctx.items.max { it.node.version } }
    ConflictResolver.VersionSelector getInstance(DependencyNode root, DependencyGraphTransformationContext c) { this }
}

File target = new File(project.build.directory), work = new File(target, 'android')
def lines = { String property -> (project.properties[property] ?: '').split(/\s+/).findAll() }
def key = { a -> "$a.groupId:$a.artifactId".toString() }
RepositorySystem system = session.container.lookup(RepositorySystem)
def jarHandler = session.container.lookup(ArtifactHandlerManager).getArtifactHandler('jar')
def repos = project.remoteProjectRepositories
def rs = new DefaultRepositorySystemSession(session.repositorySession)
rs.ignoreArtifactDescriptorRepositories = true   // only the pom's repositories (Maven Central)
rs.dependencyGraphTransformer = new ChainedDependencyGraphTransformer(
        new ConflictResolver(new HighestVersion(), new JavaScopeSelector(),
                new SimpleOptionalitySelector(), new JavaScopeDeriver()),
        new JavaDependencyContextRefiner())

// A version pin, whether a POM asks for the artifact as a jar or as an aar.
def pin = { String g, String a, String v -> ['jar', 'aar'].collect { new Dependency(new Coord(g, a, '', it, v), 'compile') } }
def managed = (project.dependencyManagement?.dependencies ?: []).collectMany { pin(it.groupId, it.artifactId, it.version) }
def aligned = lines('android.alignedGroups').collectEntries { it.split(':') as List }
// Libraries the pom resolves itself and puts on the class path keep the pom's version.
Map onClasspath = project.artifacts.findAll { it.artifactHandler.addedToClasspath }.collectEntries { [key(it), it] }

// The dependency graph of some "g:a:v" roots as a map g:a -> artifact, dependents first.
def graph = { String property ->
    def roots = lines(property).collect { String gav ->
        def (g, a, v) = gav.split(':')
        new Dependency(new Coord(g, a, 'aar', v), 'compile')
    }
    def collect = { List<Dependency> pins ->
        def nodes = new PreorderNodeListGenerator()
        system.collectDependencies(rs, new CollectRequest(roots, pins, repos)).root.accept(nodes)
        def best = [:]
        nodes.nodes.findAll { it.dependency && it.artifact.extension != 'pom' }*.artifact.each { a ->
            def old = best[key(a)]
            if (!old || new ComparableVersion(a.version) > new ComparableVersion(old.version)) best[key(a)] = a
        }
        best
    }
    def best = collect(managed)
    def alignPins = best.values().findAll { aligned[it.groupId] && it.version != aligned[it.groupId] }
            .collectMany { pin(it.groupId, it.artifactId, aligned[it.groupId]) }
    if (alignPins) best = collect(managed + alignPins)   // again, with those versions' own dependencies
    // Kotlin-multiplatform libraries: Gradle picks "x-android" for Android; drop the "x-jvm" twin.
    best.findAll { k, a -> a.artifactId.endsWith('-jvm') && best[k.replaceFirst(/-jvm$/, '-android')] }*.key
            .each { best.remove(it) }
    best
}

// One library's file: as the POM asked for it (jar or aar), else as the other kind.
// (A Kotlin-multiplatform "root" module comes as an almost empty jar, which does no harm.)
def download = { a ->
    for (ext in [a.extension, a.extension == 'aar' ? 'jar' : 'aar']) {
        try {
            return system.resolveArtifact(rs, new ArtifactRequest(
                    new Coord(a.groupId, a.artifactId, a.classifier, ext, a.version), repos, null)).artifact.file
        } catch (ArtifactResolutionException ignored) { }
    }
    throw new IllegalStateException("Neither jar nor aar found for $a")
}

// AARs are built with aapt2; Debian's aapt is aapt1 (Android 10), which needs <id> spelled the
// old way and knows only the framework attributes of API 29: references to newer ones (such as
// android:lStar, API 31) are dropped here, and their R.styleable fields aliased further down.
String frameworkRes = project.properties['android.frameworkRes']
Set frameworkAttrs = ['aapt', 'dump', 'resources', frameworkRes].execute().text.findAll(/android:attr\/(\w+)/) { it[1] }
Set droppedAttrs = []
def forAapt1 = { String xml, Set dropped ->
    xml.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
       .replaceAll(/<attr format="[^"]*" name="android:/, '<attr name="android:')   // aapt1: no new format for a framework attr
       .replaceAll(/<dimen name="(\w+)">([\d.]+%)<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
       .replaceAll(/<attr\s+name="android:(\w+)"\s*\/>|(?s)<item\s+name="android:(\w+)"[^>]*>.*?<\/item>/) { all, a, b ->
           if ((a ?: b) in frameworkAttrs) return all
           dropped << (a ?: b)
           ''
       }
}

def unpack = { a, File aar ->
    def dir = new File(work, "aar/$a.groupId-$a.artifactId-$a.version")
    // Written last: the AAR is unpacked. Its name changes with what is unpacked (v2: layout-v3x
    // kept; v3: macros inlined, layout ids declared), so an unpack of an older rule is redone.
    def done = new File(dir, '.dropped-attrs-v3')
    if (!done.exists()) {
        dir.deleteDir()
        Set dropped = []
        new ZipFile(aar).withCloseable { zip ->
            // Resource folders for API 30 and later (drawable-v31...) may name framework
            // resources that aapt1's API 29 framework lacks: they are left out, and the
            // library's default resources serve instead. Layouts stay: some exist only there
            // (Glance's layout-v33 boxes), their R fields are read on every API level, and they
            // name nothing aapt1 lacks.
            zip.entries().findAll { !it.directory && !(it.name ==~ /res\/(?!layout-)[^\/]*-v([3-9]\d)(-[^\/]*)?\/.*/) }.each { e ->
                def out = new File(dir, e.name)
                out.parentFile.mkdirs()
                out.bytes = zip.getInputStream(e).bytes
                if (e.name ==~ /res\/values[^\/]*\/[^\/]*\.xml/) out.text = forAapt1(out.text, dropped)
                // aapt1 needs an id declared before a layout names it (ConstraintLayout's forward references)
                if (e.name ==~ /res\/layout[^\/]*\/[^\/]*\.xml/) out.text = out.text.replace('"@id/', '"@+id/')
            }
        }
        // aapt1 knows no <macro> (aapt2's, as in Material Components): each @macro/name takes the
        // macro's value, and the macros go.
        def values = new File(dir, 'res/values/values.xml'), macros = [:]
        if (values.exists()) values.text = values.text.replaceAll(/\s*<macro name="(\w+)">([^<]*)<\/macro>/) { all, n, v -> macros[n] = v; '' }
        if (macros) new File(dir, 'res').eachFileRecurse { f ->
            if (f.name.endsWith('.xml') && f.text.contains('@macro/')) f.text = f.text.replaceAll(/@macro\/(\w+)/) { all, n -> macros[n] }
        }
        done.text = dropped.join('\n')
    }
    droppedAttrs.addAll(done.readLines().findAll())
    dir
}

def added = [], aarDirs = []
def addJar = { a, String scope, File jar, String classifier ->
    def artifact = new DefaultArtifact(a.groupId, a.artifactId, a.version, scope, 'jar', classifier, jarHandler)
    artifact.file = jar
    artifact.resolved = true
    added << artifact
    onClasspath[key(a)] = artifact
}
def addLibraries = { Map libs, String scope ->
    libs.each { k, a ->
        if (onClasspath[k]) {   // e.g. javax.inject, test scope in the pom (from Robolectric), needed to compile
            if (scope == 'compile' && onClasspath[k].scope == 'test') onClasspath[k].scope = 'compile'
            return
        }
        File file = download(a)
        if (!file.name.endsWith('.aar')) return addJar(a, scope, file, null)
        File dir = unpack(a, file)
        aarDirs << dir
        if (new File(dir, 'classes.jar').exists()) addJar(a, scope, new File(dir, 'classes.jar'), null)
        new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each {
            addJar(a, scope, it, it.name - '.jar')
        }
    }
}
// AARs that the pom resolves itself (androidx.test:monitor, from Robolectric): use their classes.jar.
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    File dir = unpack(a, a.file)
    aarDirs << dir
    a.file = new File(dir, 'classes.jar')
    a.artifactHandler = jarHandler
    onClasspath[key(a)] = a
}
addLibraries(graph('android.libs'), 'compile')
addLibraries(graph('android.testLibs'), 'test')
// Every later mojo sees these, filtered by its own scope (this mojo sees all scopes).
project.resolvedArtifacts = new LinkedHashSet(project.artifacts + added)

// Two versions of one library on the class path show up as the same class in two jars.
def owner = [:], clashes = [] as Set
added.each { art ->
    new ZipFile(art.file).withCloseable { zip ->
        zip.entries().findAll { it.name.endsWith('.class') && !it.name.startsWith('META-INF/') }.each {
            def other = owner.putIfAbsent(it.name, key(art))
            if (other && other != key(art)) clashes << "$other and ${key(art)}"
        }
    }
}
clashes.each { log.warn("android: the same classes are in $it (align their versions)") }

// ---- Resources: aapt builds R.java for the app and for every library package, and the resources apk.
def packageOf = { File manifest -> (manifest.text =~ /package\s*=\s*"([^"]+)"/)[0][1] }
File manifest = new File(project.basedir, 'src/main/AndroidManifest.xml')
File appRes = new File(project.basedir, 'src/main/res')
String appPackage = packageOf(manifest)
def libRes = aarDirs.collect { new File(it, 'res') }.findAll { it.directory }
def libPackages = aarDirs.findAll { new File(it, 'R.txt').size() > 0 }
        .collect { packageOf(new File(it, 'AndroidManifest.xml')) }.unique() - appPackage
File rDir = new File(target, 'generated-sources/android-r'), apk = new File(work, 'resources.ap_')
rDir.deleteDir()
rDir.mkdirs()
def aapt = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest, '-I', frameworkRes,
            '-J', rDir, '-F', apk, '--extra-packages', libPackages.join(':')]
[appRes, *libRes].findAll { it.directory }.each { aapt += ['-S', it] }   // the first one wins a clash
File appAssets = new File(project.basedir, 'src/main/assets')
if (appAssets.directory) aapt += ['-A', appAssets]   // into the resources apk, where AssetManager finds them
def proc = aapt*.toString().execute()
def out = new StringBuilder()
proc.waitForProcessOutput(out, out)
if (proc.exitValue() != 0) throw new IllegalStateException("aapt failed:\n$out")
// Library code reads e.g. R.styleable.ColorStateListItem_android_lStar: point each such field at
// the library's own attribute of the same name (ColorStateListItem_lStar) where it has one.
rDir.eachFileRecurse { File r ->
    if (r.name != 'R.java') return
    def aliases = droppedAttrs.collectMany { attr ->
        (r.text =~ /int (\w+)_${attr}\s*=/).collect { "public static final int ${it[1]}_android_${attr} = styleable.${it[1]}_${attr};" }
    }
    if (aliases) r.text = r.text.replace('public static final class styleable {', 'public static final class styleable {\n' + aliases.join('\n'))
}
project.addCompileSourceRoot(rDir.path)

// ---- Robolectric reads this file from the test class path.
File testRes = new File(target, 'generated-test-resources/android')
File config = new File(testRes, 'com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_merged_manifest=${manifest.absolutePath}
android_resource_apk=${apk.absolutePath}
android_custom_package=${appPackage}
"""
project.addTestResource(new Resource(directory: testRes.path))
log.info("android: ${added.size()} jars added to the class path, ${aarDirs.size()} AARs, R for ${libPackages.size() + 1} packages")

// ---- Sources: src/main/java less the files on build.leftOut, plus stubs/android.
File srcRoot = new File(project.basedir, 'src/main/java')
Set leftOut = lines('build.leftOut') as Set
File included = new File(target, 'included-sources')
included.deleteDir()
Set seen = []
srcRoot.eachFileRecurse(groovy.io.FileType.FILES) { File f ->
    String rel = srcRoot.toPath().relativize(f.toPath()).toString().replace(File.separator, '/')
    if (rel in leftOut) { seen << rel; return }
    File copy = new File(included, rel)
    copy.parentFile.mkdirs()
    Files.copy(f.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING)
}
(leftOut - seen).each { log.warn("android: build.leftOut names $it, which is not in src/main/java") }
project.compileSourceRoots.remove(srcRoot.path)
project.addCompileSourceRoot(included.path)
File stubs = new File(project.basedir, 'stubs/android')
if (stubs.directory) project.addCompileSourceRoot(stubs.path)
// The stub backend (stubs/server, its own small build) is started in-process by the tests.
File stubServer = new File(project.basedir, 'stubs/server/src/main/java')
if (stubServer.directory) project.addTestCompileSourceRoot(stubServer.path)
log.info("android: ${leftOut.size()} first-commit files left out of the build")
