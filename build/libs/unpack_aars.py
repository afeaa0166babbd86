"""Takes each AAR copied to target/aars apart: classes.jar and libs/*.jar are merged into
target/classes (packaged as this module's jar); res/, assets/ and AndroidManifest.xml go to
target/aar/<artifact>/ for aapt."""
import os, sys, zipfile, io, shutil
target = sys.argv[1]
src = os.path.join(target, 'aars')
classes = os.path.join(target, 'classes')
os.makedirs(classes, exist_ok=True)
SKIP = ('META-INF/MANIFEST.MF',)
# Served classes that a stand-in in stubs/ takes the place of, left out so that only one is on the class path:
# FCM's FirebaseMessaging (its token comes from Play services; stubs/com/google/firebase/messaging) and the fused
# location provider's LocationServices (its client needs the Play services app; stubs/com/google/android/gms/location).
STANDIN = ('com/google/firebase/messaging/FirebaseMessaging.class', 'com/google/firebase/messaging/FirebaseMessaging$',
           'com/google/android/gms/location/LocationServices.class', 'com/google/android/gms/location/LocationServices$')
for name in sorted(os.listdir(src)):
    if not name.endswith('.aar'):
        continue
    art = name[:-4]
    out = os.path.join(target, 'aar', art)
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(os.path.join(src, name)) as aar:
        for entry in aar.namelist():
            if entry.startswith(('res/', 'assets/')) or entry in ('AndroidManifest.xml', 'R.txt'):
                aar.extract(entry, out)
            elif entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                    for e in jar.infolist():
                        if e.is_dir() or e.filename in SKIP or e.filename.startswith(STANDIN) or e.filename.endswith(('.SF', '.RSA', '.DSA')):
                            continue
                        dest = os.path.join(classes, e.filename)
                        os.makedirs(os.path.dirname(dest), exist_ok=True)
                        with open(dest, 'wb') as f:
                            f.write(jar.read(e))
