"""Stand-in for the printers (devices that cannot be had here).

Each printer of printers.json (BRPDR_PRINTERS, else printers.json in the working directory, else the
one beside this file) answers the PJL the updater sends, from its own state:
DOWNLOADBR REQUEST / START / PROGRAMWRITE, INFO ID, DINQUIRE SERIALNUMPRN, EEPROMWRITEBR WSW and
the plain @PJL line (with "deviceext": true, every REQUEST after a write gets @PJL USTATUS
DEVICEEXT, as from a printer still busy). A write (PROGRAMWRITE, or raw data for mask-ROM models)
sets the firmware or I-FAX version to the VERSION= that the written data carries. Used by
BrPdrMai.exe (USB printers) and netprinters.py (network printers on TCP 9100).
"""
import json
import os
import re
import time

UEL = b'\x1b%-12345X'
SETTINGS = (os.environ.get('BRPDR_PRINTERS') or ('printers.json' if os.path.exists('printers.json') else
            os.path.join(os.path.dirname(os.path.abspath(__file__)), 'printers.json')))


def load(path=SETTINGS):
    with open(path, encoding='utf-8') as f:
        return [Printer(s) for s in json.load(f)]


def field(text, key):
    m = re.search(re.escape(key) + rb'=([^\r\n]*)', text)
    return m.group(1) if m else None


def decode_serial(data):
    """Reverses the serial encoding of ChgModelRomSerialCode: key(19), offset, offset-1 fillers, serial."""
    key, offset = data[:19], data[19]
    return bytes(b ^ key[i + offset] for i, b in enumerate(data[19 + offset:])).decode('latin-1')


def split_job(buf, eof=False):
    """Returns (job, rest) once buf holds one whole command, else None; raw data is whole at EOF."""
    if not buf.startswith(UEL):
        return (buf, b'') if eof and buf else None
    for head, size_key, data_key in ((b'DOWNLOADBR START', b'SERIALSIZE', b'SERIALDATA='),
                                     (b'DOWNLOADBR PROGRAMWRITE', b'PROGRAMLENG', b'DATA=')):
        if buf.startswith(UEL + b'@PJL ' + head):
            size, at = field(buf, size_key), buf.find(b'\n' + data_key)
            if size is None or at < 0:
                return None
            end = at + 1 + len(data_key) + int(size, 16) + 3
            return (buf[:end], buf[end:]) if len(buf) >= end else None
    if buf.startswith(UEL + b'@PJL INFO') or buf.startswith(UEL + b'@PJL DINQUIRE'):
        end = buf.find(b'\r\n') + 2
    else:
        end = buf.find(b'\f') + 1
    return (buf[:end], buf[end:]) if end > 1 else None

class Printer:
    def __init__(self, s):
        self.__dict__.update(s)
        self.wsw = {}

    def log(self, text):
        with open('printers.log', 'a', encoding='utf-8') as f:
            f.write('%s %s: %s\n' % (time.strftime('%H:%M:%S'), self.name, text))

    def is_on(self):
        return self.power == 'on'

    def handle(self, job):
        """Acts on one command or on raw data; returns the answer bytes, or None when none is due."""
        if not job.startswith(UEL):
            self.write('FIRM', job)
            return None
        line = job[len(UEL):].split(b'\r\n')[0].decode('latin-1')
        self.log(line)
        if line.startswith('@PJL DOWNLOADBR REQUEST'):
            if getattr(self, 'deviceext', False) and getattr(self, 'written', False):
                return self.reply('@PJL USTATUS DEVICEEXT', [])
            kind = field(job, b'PROGRAM').decode()
            return self.reply(line, ['DLPROGRAM=%s' % ('TRUE' if kind in self.programs else 'FALSE'),
                                     'MODEL="%s"' % self.model, 'SERIAL="%s"' % self.serial,
                                     'COUNTRY="%s"' % self.country, 'VERSION="%s"' % self.firmware,
                                     'DLTIME=%04X' % self.dltime, 'DLIFAXFLAG=%s' % self.ifax,
                                     'DLIFAXVERSION="%s"' % self.ifax_version, 'DLCIS=%s' % self.cis])
        if line.startswith('@PJL DOWNLOADBR START'):
            size = int(field(job, b'SERIALSIZE'), 16)
            at = job.find(b'SERIALDATA=') + len('SERIALDATA=')
            ok = decode_serial(job[at:at + size]) == self.serial
            self.started = ok
            return self.reply(line, ['DLPROGRAM=%s' % ('TRUE' if ok else 'FALSE')])
        if line.startswith('@PJL DOWNLOADBR PROGRAMWRITE'):
            size = int(field(job, b'PROGRAMLENG'), 16)
            at = job.find(b'\nDATA=') + len('\nDATA=')
            if getattr(self, 'started', False):
                self.write(field(job, b'PROGRAM').decode(), job[at:at + size])
            self.started = False
            return None
        if line.startswith('@PJL INFO ID'):
            return self.reply(line, ['"%s:%s:VER%s"' % (self.model, self.model, self.firmware)])
        if line.startswith('@PJL DINQUIRE SERIALNUMPRN'):
            return self.reply(line, ['"%s"' % self.serial])
        if line.startswith('@PJL EEPROMWRITEBR WSW'):
            self.wsw[field(job, b'ADDRESS').decode()] = field(job, b'DATA').decode()
            return self.reply(line, [])
        return self.reply(line, [])

    def reply(self, line, items):
        return ('\r\n'.join([line] + items) + '\r\n\f').encode('latin-1')

    def write(self, kind, data):
        version = field(data, b'VERSION')
        self.written = True
        self.log('write %s of %d bytes, VERSION=%s%s' % (kind, len(data), version,
                                                         '' if self.takes_update else ' (not taken)'))
        if version is None or not self.takes_update:
            return
        if kind == 'IFAX':
            self.ifax, self.ifax_version = '01', version.decode()
        else:
            self.firmware = version.decode()
