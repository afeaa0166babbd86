"""Debian's aapt (v1) insists that attr is resource type 1, but the code names attrs by 0x7f04.... and an anim by
0x7f01.... . res/values/public.xml therefore gives attr type 1 and anim type 4; this swaps the two type ids
back in the resource APK (resources.arsc and every compiled XML) and in the generated R.java files."""
import os, re, struct, sys, zipfile

A, B = 0x01, 0x04


def swap(v):
    if v >> 24 == 0x7f and (v >> 16) & 0xff in (A, B):
        return (v & 0xff00ffff) | ((B if (v >> 16) & 0xff == A else A) << 16)
    return v


def fix_word(buf, off):
    struct.pack_into('<I', buf, off, swap(struct.unpack_from('<I', buf, off)[0]))


def fix_value(buf, off):
    """A Res_value at off: size u16, res0 u8, dataType u8, data u32; references and attribute refs carry ids."""
    if buf[off + 3] in (0x01, 0x02, 0x07, 0x08):
        fix_word(buf, off + 4)


def fix_table(buf):
    pos = struct.unpack_from('<H', buf, 2)[0]
    while pos < len(buf):
        ctype, hsize, size = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0200:
            fix_package(buf, pos, hsize, size)
        pos += size


def fix_package(buf, start, hsize, size):
    type_strings = start + struct.unpack_from('<I', buf, start + 8 + 4 + 256)[0]
    # swap the names of types 1 and 4 in the type string pool (offsets array right after the pool header)
    ph = struct.unpack_from('<H', buf, type_strings + 2)[0]
    o1, o4 = type_strings + ph + 4 * (A - 1), type_strings + ph + 4 * (B - 1)
    a, b = struct.unpack_from('<I', buf, o1)[0], struct.unpack_from('<I', buf, o4)[0]
    struct.pack_into('<I', buf, o1, b)
    struct.pack_into('<I', buf, o4, a)
    pos = start + hsize
    while pos < start + size:
        ctype, chs, csize = struct.unpack_from('<HHI', buf, pos)
        if ctype in (0x0201, 0x0202) and buf[pos + 8] in (A, B):
            buf[pos + 8] = B if buf[pos + 8] == A else A
        if ctype == 0x0201:
            count, entries = struct.unpack_from('<II', buf, pos + 12)
            for i in range(count):
                off = struct.unpack_from('<I', buf, pos + chs + 4 * i)[0]
                if off == 0xffffffff:
                    continue
                e = pos + entries + off
                esize, flags = struct.unpack_from('<HH', buf, e)
                if flags & 1:
                    fix_word(buf, e + 8)
                    n = struct.unpack_from('<I', buf, e + 12)[0]
                    m = e + esize
                    for _ in range(n):
                        fix_word(buf, m)
                        fix_value(buf, m + 4)
                        m += 12
                else:
                    fix_value(buf, e + esize)
        pos += csize


def fix_xml(buf):
    pos = struct.unpack_from('<H', buf, 2)[0]
    while pos < len(buf):
        ctype, hsize, size = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0180:
            for off in range(pos + hsize, pos + size, 4):
                fix_word(buf, off)
        elif ctype == 0x0102:
            ext = pos + hsize
            astart, asize, acount = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(acount):
                fix_value(buf, ext + astart + i * asize + 12)
        pos += size


def fix_apk(apk):
    tmp = apk + '.tmp'
    with zipfile.ZipFile(apk) as zin, zipfile.ZipFile(tmp, 'w') as zout:
        for info in zin.infolist():
            data = bytearray(zin.read(info))
            if info.filename == 'resources.arsc':
                fix_table(data)
            elif info.filename.endswith('.xml') and data[:2] == b'\x03\x00':
                fix_xml(data)
            zout.writestr(info, bytes(data))
    os.replace(tmp, apk)


def fix_r(r_dir):
    pat = re.compile(r'0x7f0([14])([0-9a-f]{4})')
    for d, _, files in os.walk(r_dir):
        for fn in files:
            if fn.endswith('.java'):
                p = os.path.join(d, fn)
                with open(p, encoding='utf-8') as f:
                    text = f.read()
                new = pat.sub(lambda m: '0x7f0%s%s' % ('4' if m.group(1) == '1' else '1', m.group(2)), text)
                if new != text:
                    with open(p, 'w', encoding='utf-8') as f:
                        f.write(new)


if __name__ == '__main__':
    fix_apk(sys.argv[1])
    fix_r(sys.argv[2])
