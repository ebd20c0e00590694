#!/usr/bin/env python3
"""Stand-in for the update server (HTTP on this machine, at the URLs of BrUpdSys.xml).

POST /update/version: the tool's latest version; with Inspect-Mode=1 also the PassWord header.
POST /update/file, Need-Response=1: looks up System-Kind and Model-Name in the catalog:
  not listed -> Version-Check-Result 2; the sent version equals the catalog's -> 1;
  else 0 with the Version-Check-* headers and the firmware file as the body.
POST /update/file, Need-Response=0: appends the posted log to the log file.
Usage: update_server.py [settings.json] (default: server.json beside this file).
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))
settings = json.load(open(sys.argv[1] if len(sys.argv) > 1 else os.path.join(HERE, 'server.json')))


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        body = self.rfile.read(int(self.headers.get('Content-Length', 0))).decode('utf-8', 'replace')
        form = {k: v[0] for k, v in parse_qs(body, keep_blank_values=True).items()}
        headers, data = {}, b''
        if self.path == '/update/version':
            data = (settings['system_version'] + '\n').encode()
            if form.get('Inspect-Mode') == '1':
                headers['PassWord'] = settings['password']
        elif self.path == '/update/file' and form.get('Need-Response') == '1':
            kind = form.get('System-Kind')
            entry = settings['catalog'].get(kind, {}).get(form.get('Model-Name'))
            sent = form.get('Firmware-Version' if kind == 'FIRM' else 'IFax-Program-Version')
            if entry is None:
                headers['Version-Check-Result'] = '2'
            elif entry['version'] == sent:
                headers['Version-Check-Result'] = '1'
            else:
                with open(os.path.join(HERE, entry['file']), 'rb') as f:
                    data = f.read()
                headers.update({'Version-Check-Result': '0', 'Version-Check-UpdateFileSize': len(data),
                                'Version-Check-UpdateAdditionalTime': settings['additional_time'],
                                'Version-Check-CheckCount': settings['check_count'],
                                'Version-Check-CheckCycle': settings['check_cycle']})
        elif self.path == '/update/file':
            with open(settings['log'], 'a', encoding='utf-8') as f:
                f.write(body + '\n')
        else:
            self.send_error(404)
            return
        self.send_response(200)
        for k, v in headers.items():
            self.send_header(k, str(v))
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == '__main__':
    ThreadingHTTPServer(('127.0.0.1', settings['port']), Handler).serve_forever()
