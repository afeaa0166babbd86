"""Builds the resources with Debian's aapt: R.java for the app's package, for every other
package whose R the code names (build/r-packages.txt) and for each AAR's package, plus the
resource APK that Robolectric loads (named in com/android/tools/test_config.properties)."""
import os, re, shutil, subprocess, sys

root, target = sys.argv[1], sys.argv[2]
aars = os.path.join(root, 'build', 'libs', 'target', 'aar')
lib_res = os.path.join(target, 'aar-res')
r_out = os.path.join(target, 'generated-sources', 'r')
manifest = os.path.join(root, 'src', 'main', 'AndroidManifest.xml')
app_res = os.path.join(root, 'src', 'main', 'res')
assets = os.path.join(root, 'src', 'main', 'assets')


def fix_values(text):
    """aapt rejects what aapt2 takes: <id/> tags, API 31 android:lStar, a format on android: attrs and one attr twice in a styleable."""
    def styleable(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr\s[^>]*name="([^"]+)"', line)
            if a:
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
                if a.group(1) == 'android:lStar':  # API 31: the framework aapt links against lacks it
                    continue
                if a.group(1).startswith('android:'):
                    line = re.sub(r'\sformat="[^"]*"', '', line)
            out.append(line)
        return '\n'.join(out)
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    return re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)


packages = []
shutil.rmtree(lib_res, ignore_errors=True)
for name in sorted(os.listdir(aars)):
    src = os.path.join(aars, name)
    with open(os.path.join(src, 'AndroidManifest.xml'), encoding='utf-8') as f:
        packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
    if not os.path.isdir(os.path.join(src, 'res')):
        continue
    dest = os.path.join(lib_res, name)
    shutil.copytree(os.path.join(src, 'res'), dest)
    for d, _, files in os.walk(dest):
        for fn in files:
            if not fn.endswith('.xml'):
                continue
            p = os.path.join(d, fn)
            with open(p, encoding='utf-8') as f:
                text = f.read()
            new = fix_values(text) if os.path.basename(d).startswith('values') else re.sub(r'@id/', '@+id/', text)
            if new != text:
                with open(p, 'w', encoding='utf-8') as f:
                    f.write(new)

with open(os.path.join(root, 'build', 'r-packages.txt'), encoding='utf-8') as f:
    packages += [l.strip() for l in f if l.strip() and not l.startswith('#')]
packages = sorted(set(packages) - {'com.galrario'})

shutil.rmtree(r_out, ignore_errors=True)
os.makedirs(r_out)
apk = os.path.join(target, 'resources.ap_')
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', r_out, '-M', manifest,
       '-I', '/usr/share/android-framework-res/framework-res.apk', '-F', apk,
       '--extra-packages', ':'.join(packages)]
if os.path.isdir(app_res):
    cmd += ['-S', app_res]
cmd += sum((['-S', os.path.join(lib_res, n)] for n in sorted(os.listdir(lib_res))), [])
# The APK's assets, merged as the Android build merges them: every AAR's, then the app's own over them.
merged_assets = os.path.join(target, 'merged-assets')
shutil.rmtree(merged_assets, ignore_errors=True)
for d in [os.path.join(aars, n, 'assets') for n in sorted(os.listdir(aars))] + [assets]:
    if os.path.isdir(d):
        shutil.copytree(d, merged_assets, dirs_exist_ok=True)
if os.path.isdir(merged_assets):
    assets = merged_assets
    cmd += ['-A', assets]
subprocess.run(cmd, check=True)

# androidx.core reads ColorStateListItem_android_lStar; with android:lStar dropped above, it reads the
# library's own lStar attr instead.
for d, _, files in os.walk(r_out):
    if 'R.java' in files:
        p = os.path.join(d, 'R.java')
        with open(p, encoding='utf-8') as f:
            text = f.read()
        m = re.search(r'public static (?:final )?int ColorStateListItem_lStar\s*=\s*(\d+);', text)
        if m and 'ColorStateListItem_android_lStar' not in text:
            text = text.replace(m.group(0), m.group(0) + '\n        public static final int ColorStateListItem_android_lStar = %s;' % m.group(1))
            with open(p, 'w', encoding='utf-8') as f:
                f.write(text)
subprocess.run([sys.executable, os.path.join(os.path.dirname(os.path.abspath(__file__)), 'retype.py'), apk, r_out], check=True)

config = os.path.join(target, 'classes', 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w', encoding='utf-8') as f:
    f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_custom_package=com.galrario\n'
            % (apk, manifest, assets))
