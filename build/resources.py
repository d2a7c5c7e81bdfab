#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied to target/aars, compiles the app's and the libraries'
resources with Debian's aapt into target/app.apk, writes R for the app and each library package
(target/gen-r, compiled into target/classes), and tells Robolectric where the manifest and the apk are."""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(root, 'target')
classes = os.path.join(target, 'classes')
unpacked = os.path.join(target, 'aar')
framework = '/usr/share/android-framework-res/framework-res.apk'
manifest = os.path.join(root, 'src/main/AndroidManifest.xml')
app_package = 'com.car.sound.engines.simulator.driving'
os.makedirs(classes, exist_ok=True)


def unpack(aar):
    """Extracts one AAR once; its classes (and bundled jars) go into target/classes."""
    name = os.path.basename(aar)[:-4]
    out = os.path.join(unpacked, name)
    if not os.path.exists(os.path.join(out, '.done')):
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs/*.jar')):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for entry in z.namelist():
                        if entry.endswith('.class') and not entry.startswith('META-INF/'):
                            z.extract(entry, classes)
                        elif entry.startswith('META-INF/') and entry.endswith('.kotlin_module'):
                            z.extract(entry, classes)
        rewrite(out)
        open(os.path.join(out, '.done'), 'w').close()
    return out


def api_level(folder):
    m = re.search(r'-v(\d+)$', folder)
    return int(m.group(1)) if m else 0


def rewrite(out):
    """Rewrites library resources that Debian's aapt (API 29) cannot read."""
    res = os.path.join(out, 'res')
    if not os.path.isdir(res):
        return
    for folder in os.listdir(res):
        if api_level(folder) >= 30:
            shutil.rmtree(os.path.join(res, folder))
    macros, fractions = {}, set()
    for path in glob.glob(os.path.join(res, 'values*/*.xml')):
        text = open(path, encoding='utf-8').read()
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[m.group(1)] = m.group(2).strip()
        fractions.update(re.findall(r'<dimen name="([^"]+)">[-0-9.]+%</dimen>', text))
    for path in glob.glob(os.path.join(res, '*/*.xml')):
        text = open(path, encoding='utf-8').read()
        new = text
        folder = os.path.basename(os.path.dirname(path))
        if folder.startswith('values'):
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<attr((?:\s+\w+="[^"]*")*?\s+name="android:[^"]+"(?:\s+\w+="[^"]*")*)\s*/>',
                         lambda m: '<attr' + re.sub(r'\s+format="[^"]*"', '', m.group(1)) + '/>', new)
            new = re.sub(r'<dimen name="([^"]+)">([-0-9.]+%)</dimen>', r'<item name="\1" type="fraction">\2</item>', new)
            new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', new)
            new = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', new)
        else:
            new = new.replace('"@id/', '"@+id/')
        new = re.sub(r'\s+android:lStar="[^"]*"', '', new)
        new = re.sub(r'@dimen/([A-Za-z0-9_.]+)',
                     lambda m: '@fraction/' + m.group(1) if m.group(1) in fractions else m.group(0), new)
        new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), new)
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)


def package_of(out):
    text = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
    return re.search(r'package="([^"]+)"', text).group(1)


libraries = [unpack(aar) for aar in sorted(glob.glob(os.path.join(target, 'aars/*.aar')))]
with_res = [lib for lib in libraries if os.path.isdir(os.path.join(lib, 'res'))]
packages = sorted({package_of(lib) for lib in libraries
                   if os.path.exists(os.path.join(lib, 'R.txt')) and os.path.getsize(os.path.join(lib, 'R.txt'))})

gen = os.path.join(target, 'gen-r')
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
apk = os.path.join(target, 'app.apk')
command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', framework, '-S', os.path.join(root, 'src/main/res')]
for lib in with_res:
    command += ['-S', os.path.join(lib, 'res')]
assets = os.path.join(root, 'src/main/assets')
if os.path.isdir(assets):
    command += ['-A', assets]
command += ['--extra-packages', ':'.join(p for p in packages if p != app_package), '-J', gen, '-F', apk]
result = subprocess.run(command, capture_output=True, text=True)
if result.returncode != 0:
    sys.stderr.write(result.stderr)
    sys.exit(result.returncode)

# Debian's framework has no android:lStar (API 31), so the styleable lacks it; core still reads
# its index: it is given the index of the library's own lStar attribute, which means the same.
for path in glob.glob(os.path.join(gen, '**/R.java'), recursive=True):
    text = open(path, encoding='utf-8').read()
    m = re.search(r'public static final int ColorStateListItem_lStar\s*=\s*(\d+);', text)
    if m and 'ColorStateListItem_android_lStar' not in text:
        text = text.replace(m.group(0), m.group(0) + '\n        public static final int '
                            'ColorStateListItem_android_lStar=%s;' % m.group(1))
        open(path, 'w', encoding='utf-8').write(text)
# The R classes are compiled here, once per change, so that kotlinc need not parse them.
sources = sorted(glob.glob(os.path.join(gen, '**/R.java'), recursive=True))
digest = hashlib.sha1(b''.join(open(path, 'rb').read() for path in sources)).hexdigest()
stamp = os.path.join(target, 'r.sha1')
if not os.path.exists(stamp) or open(stamp).read() != digest:
    subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '-d', classes] + sources, check=True)
    open(stamp, 'w').write(digest)

config = os.path.join(classes, 'com/android/tools/test_config.properties')
os.makedirs(os.path.dirname(config), exist_ok=True)
with open(config, 'w') as f:
    f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
            % (manifest, apk, app_package))
