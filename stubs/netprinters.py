#!/usr/bin/env python3
"""Stand-in for the network printers: each printer of printers.json whose address is not
127.0.0.1 listens on TCP port 9100 of that loopback address and answers the PJL it gets
(printer.py). A printer whose power is off does not listen. Runs until killed."""
import socket
import socketserver
import threading

import printer


def serve(p):
    class Handler(socketserver.BaseRequestHandler):
        def handle(self):
            buf = b''
            while True:
                data = self.request.recv(65536)
                buf += data
                job = printer.split_job(buf, eof=not data)
                while job:
                    answer = p.handle(job[0])
                    if answer and data:
                        self.request.sendall(answer)
                    buf = job[1]
                    job = printer.split_job(buf, eof=not data)
                if not data:
                    return

    class Server(socketserver.ThreadingTCPServer):
        allow_reuse_address = True
        daemon_threads = True

    Server((p.address, 9100), Handler).serve_forever()


if __name__ == '__main__':
    for p in printer.load():
        if p.address != '127.0.0.1' and p.is_on():
            threading.Thread(target=serve, args=(p,), daemon=True).start()
    threading.Event().wait()
