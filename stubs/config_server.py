#!/usr/bin/env python3
"""Stand-in for the app's config server, which can't be had here.

Answers the app's InterfaceApi.getAll request, GET /getAll?packageName=<pkg>, with that package's
stored config {"appdetail": {...}, "adsdetail": [...]} from a JSON data file keyed by package name
(default: config.json beside this script). A package the file lacks gets no config: {} with 200.
Listens on 127.0.0.1 only.

Usage: python3 stubs/config_server.py PORT [DATA_FILE]
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit


def make_handler(data_file):
    class Handler(BaseHTTPRequestHandler):
        def do_GET(self):
            url = urlsplit(self.path)
            if url.path != "/getAll":
                self.send_error(404)
                return
            package = parse_qs(url.query).get("packageName", [""])[0]
            # Read on every request, so edits to the data file apply without a restart.
            with open(data_file, encoding="utf-8") as f:
                configs = json.load(f)
            body = json.dumps(configs.get(package, {})).encode("utf-8")
            self.send_response(200)
            self.send_header("Content-Type", "application/json; charset=utf-8")
            self.send_header("Content-Length", str(len(body)))
            self.end_headers()
            self.wfile.write(body)

    return Handler


def main(argv):
    if len(argv) not in (2, 3):
        sys.exit("usage: config_server.py PORT [DATA_FILE]")
    port = int(argv[1])
    data_file = argv[2] if len(argv) == 3 else os.path.join(os.path.dirname(os.path.abspath(__file__)), "config.json")
    with open(data_file, encoding="utf-8") as f:
        json.load(f)  # fail at start on a broken data file
    server = ThreadingHTTPServer(("127.0.0.1", port), make_handler(data_file))
    print(f"config server on http://127.0.0.1:{port}/ from {data_file}", flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()


if __name__ == "__main__":
    main(sys.argv)
