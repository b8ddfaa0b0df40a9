#!/usr/bin/env python3
"""Stand-in for the app's backend, which can't be had: a small HTTP server that answers what the
app asks, from a JSON data file.

    python3 stubs/server/server.py DATA.json [PORT]    (PORT defaults to 8080)

The app reaches it at R.string.server_url followed by a hidden value (MyApplication.decValues).
The data file's "routes" name, for each hidden value, where it leads: "api/NAME" is the endpoint
NAME, "api/" the API base (the endpoint name follows in the path), anything else a file in
files/ beside this script ("{}" stands for the rest of the path, which is appended otherwise).
An endpoint answers {"status":"true","data":{"<list>":[rows]}} with the rows of "rows"[NAME]
whose fields match every POSTed form parameter that they have, under the list name that
"lists"[NAME] gives; "false" when none match. The app's connectivity check, a GET of
http://www.google.com/ sent here as to an HTTP proxy, gets 200.
"""
import json
import mimetypes
import os
import sys
import urllib.parse
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

FILES = os.path.join(os.path.dirname(os.path.abspath(__file__)), "files")


class Handler(BaseHTTPRequestHandler):
    data = {}

    def do_GET(self):
        if self.path.startswith("http://www.google.com/"):
            self.send(200, b"ok", "text/plain")
        else:
            self.answer({})

    def do_POST(self):
        length = int(self.headers.get("Content-Length", 0))
        form = urllib.parse.parse_qs(self.rfile.read(length).decode("utf-8"))
        self.answer({key: values[0] for key, values in form.items()})

    def answer(self, params):
        target = self.route(urllib.parse.unquote(self.path.lstrip("/")))
        if target is None:
            self.send(404, b"unknown route", "text/plain")
        elif target.startswith("api/"):
            self.endpoint(target[len("api/"):], params)
        else:
            path = os.path.normpath(os.path.join(FILES, target))
            if not path.startswith(FILES + os.sep) or not os.path.isfile(path):
                self.send(404, b"no such file", "text/plain")
                return
            with open(path, "rb") as f:
                self.send(200, f.read(), mimetypes.guess_type(path)[0] or "application/octet-stream")

    def route(self, path):
        for hidden, route in self.data["routes"].items():
            if path.startswith(hidden):
                rest = path[len(hidden):]
                return route.replace("{}", rest) if "{}" in route else route + rest
        return None

    def endpoint(self, name, params):
        if name not in self.data["lists"]:
            self.send(404, b"unknown endpoint", "text/plain")
            return
        rows = [row for row in self.data["rows"].get(name, [])
                if all(row[key] == value for key, value in params.items() if key in row)]
        body = {"status": "true" if rows else "false", "data": {self.data["lists"][name]: rows}}
        self.send(200, json.dumps(body).encode("utf-8"), "application/json")

    def send(self, code, body, content_type):
        self.send_response(code)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


def main():
    with open(sys.argv[1], encoding="utf-8") as f:
        Handler.data = json.load(f)
    port = int(sys.argv[2]) if len(sys.argv) > 2 else 8080
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("server stand-in on port %d" % port, flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
