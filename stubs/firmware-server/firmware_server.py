#!/usr/bin/env python3
"""Stand-in for the firmware server that the app's BleOTA asks (http://smart.vendor.example).

Not part of the app's build. It answers POST /Production.action (form field post_obj: the JSON
the app sends, {"class_str", "opcode", "obj": {"modle", "hardware_version", "state"}}) from a
folder of firmware files, and serves the file it names in firmware_url with GET /firmware/<name>.

A firmware file is named <modle>_<hardware_version>_<firmware_version>.<ext>, e.g. 20081_1_4.hex.
Released firmware lies in the folder itself; test firmware, asked for with state "test" (the app's
developer environment), lies in its subfolder test/. The highest version for the model and
hardware version is offered; with none, firmware_url is null (the light's firmware is the latest).

    python3 stubs/firmware-server/firmware_server.py --dir FOLDER [--port 8080]

Port 0 takes a free port; the first line printed names the address.
"""
import argparse
import json
import os
import re
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, quote, unquote

FIRMWARE = re.compile(r"^(\d+)_(\d+)_(\d+)\.\w+$")


def folder_for(root, state):
    return os.path.join(root, "test") if state == "test" else root


def latest(folder, modle, hardware):
    """The name and version of the newest firmware file for the model and hardware, or None."""
    found = []
    for name in os.listdir(folder) if os.path.isdir(folder) else []:
        match = FIRMWARE.match(name)
        if match and match.group(1) == modle and match.group(2) == hardware:
            found.append((int(match.group(3)), name))
    return max(found) if found else None


class Handler(BaseHTTPRequestHandler):
    root = "."

    def do_POST(self):
        if self.path.split("?")[0] != "/Production.action":
            return self.send_error(404)
        form = parse_qs(self.rfile.read(int(self.headers.get("Content-Length", 0))).decode())
        try:
            request = json.loads(form["post_obj"][0])
            asked = request["obj"]
            modle, hardware = str(asked["modle"]), str(asked["hardware_version"])
        except (KeyError, IndexError, TypeError, ValueError):
            return self.send_error(400, "post_obj")
        state = asked.get("state") or ""
        obj = {"name": None, "modle": modle, "hardware_version": hardware, "firmware_version": None,
               "firmware_url": None, "firmware_crc": 0, "firmware_description": None, "state": state}
        found = latest(folder_for(self.root, state), modle, hardware)
        if found:
            version, name = found
            with open(os.path.join(folder_for(self.root, state), name), "rb") as f:
                crc = zlib.crc32(f.read())
            host = self.headers.get("Host") or "%s:%d" % self.server.server_address[:2]
            # firmware_crc is the file's CRC-32 as the app's int field holds it (signed)
            obj.update(name=name, firmware_version=str(version), firmware_crc=crc - (1 << 32) if crc >= 1 << 31 else crc,
                       firmware_url="http://%s/firmware/%s%s" % (host, "test/" if state == "test" else "", quote(name)))
        body = json.dumps({"class_str": request.get("class_str"), "opcode": request.get("opcode"), "obj": obj}).encode()
        self.reply(200, "application/json", body)

    def do_GET(self):
        path = unquote(self.path.split("?")[0])
        match = re.match(r"^/firmware/(test/)?([^/]+)$", path)
        if not match or not FIRMWARE.match(match.group(2)):
            return self.send_error(404)
        file = os.path.join(folder_for(self.root, "test" if match.group(1) else ""), match.group(2))
        if not os.path.isfile(file):
            return self.send_error(404)
        with open(file, "rb") as f:
            self.reply(200, "application/octet-stream", f.read())

    def reply(self, code, kind, body):
        self.send_response(code)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


def main():
    parser = argparse.ArgumentParser(description="Firmware server stand-in")
    parser.add_argument("--dir", default=".", help="folder of firmware files")
    parser.add_argument("--port", type=int, default=8080)
    parser.add_argument("--host", default="127.0.0.1")
    args = parser.parse_args()
    Handler.root = os.path.abspath(args.dir)
    server = ThreadingHTTPServer((args.host, args.port), Handler)
    print("Serving %s on http://%s:%d/Production.action" % (Handler.root, args.host, server.server_address[1]), flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
