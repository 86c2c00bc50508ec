#!/usr/bin/env python3
"""Stand-in for the app's two outside servers, on this machine (res/values/settings.xml points at it).

- The backend: /api.php?kod=KEY&<request>, every answer under "whdm23v2", computed from data.json:
  &latest, &featured, &home, &cat_id=, &channel_id=, &get_movie_from_actor=, &app_details, and the
  report (&name=TITLE&id=ID&report=TEXT), which is appended to the reports file. A wrong kod is refused.
- The movie-database API: /3/movie/{imdb_id}/videos and /3/movie/{imdb_id}/credits.
- /images/NAME and /subs/NAME: a solid-colour PNG and a one-cue WebVTT file made from the name.
"""
import argparse, json, os, struct, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

DIR = os.path.dirname(os.path.abspath(__file__))
LIST_FIELDS = ('id', 'channel_title', 'channel_thumbnail', 'rate', 'channel_quality', 'year')


def ids(movie):
    return movie['cat_id'].split(',')


def card(movie):
    return {k: movie[k] for k in LIST_FIELDS}


def full(movie, base):
    # Addresses in the data file are relative to this server.
    m = dict(movie)
    m['channel_url'] = base + m['channel_url']
    m['channel_subtitle'] = '~'.join(s.replace('-', '-' + base, 1) for s in m['channel_subtitle'].split('~') if s)
    if m['download']:
        m['download'] = base + m['download']
    return m


def backend(q, base):
    movies = DATA['movies']
    if 'latest' in q:
        return [card(m) for m in sorted(movies, key=lambda m: -m['id'])]
    if 'featured' in q:
        return [card(m) for m in sorted(movies, key=lambda m: -float(m['rate']))[:DATA['featured_count']]]
    if 'home' in q:
        home = {c['key']: [card(m) for m in movies if str(c['cid']) in ids(m)] for c in DATA['categories']}
        home['categorylist'] = [{k: c[k] for k in ('cid', 'category_name', 'category_image')} for c in DATA['categories']]
        home['app'] = DATA['app']
        home['list_update'] = DATA['list_update']
        return home
    if 'cat_id' in q:
        return [card(m) for m in movies if q['cat_id'] in ids(m)]
    if 'channel_id' in q:
        found = [m for m in movies if str(m['id']) == q['channel_id']]
        answer = []
        for m in found:
            related = [full(r, base) for r in movies if r is not m and set(ids(r)) & set(ids(m))]
            answer.append(dict(full(m, base), related=related))
        return answer
    if 'get_movie_from_actor' in q:
        name = q['get_movie_from_actor'].lower()
        return [card(m) for m in movies if name in [a.strip().lower() for a in m['actor'].split(',')]]
    if 'app_details' in q:
        return [DATA['app_details']]
    if 'name' in q:
        with open(REPORTS, 'a', encoding='utf-8') as f:
            f.write(json.dumps({'id': q.get('id', ''), 'name': q['name'], 'report': q.get('report', '')}) + '\n')
        return [{'msg': 'Thank you, your report on ' + q['name'] + ' was received.'}]
    return None


def png(name):
    r, g, b = zlib.crc32(name.encode()).to_bytes(4, 'big')[:3]
    w, h = 20, 30
    raw = b''.join(b'\0' + bytes((r, g, b)) * w for _ in range(h))
    chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d))
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b''))


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        base = 'http://%s/' % self.headers.get('Host', '127.0.0.1')
        parts = url.path.strip('/').split('/')
        if url.path == '/api.php':
            q = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
            if q.get('kod') != DATA['kod']:
                return self.send(403, b'', 'text/plain')
            answer = backend(q, base)
            if answer is None:
                return self.send(400, b'', 'text/plain')
            return self.json({'whdm23v2': answer})
        if len(parts) == 4 and parts[:2] == ['3', 'movie'] and parts[3] in ('videos', 'credits'):
            entry = DATA['moviedb'].get(parts[2])
            if entry is None:
                return self.send(404, b'', 'text/plain')
            if parts[3] == 'videos':
                return self.json({'id': parts[2], 'results': entry['videos']})
            return self.json({'id': parts[2], 'cast': entry['cast']})
        if parts[0] == 'images' and len(parts) > 1:
            return self.send(200, png(parts[-1]), 'image/png')
        if parts[0] == 'subs' and len(parts) > 1:
            return self.send(200, ('WEBVTT\n\n00:00.000 --> 00:05.000\n' + parts[-1] + '\n').encode(), 'text/vtt')
        self.send(404, b'', 'text/plain')

    def json(self, obj):
        self.send(200, json.dumps(obj).encode('utf-8'), 'application/json')

    def send(self, code, body, kind):
        self.send_response(code)
        self.send_header('Content-Type', kind)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == '__main__':
    parser = argparse.ArgumentParser()
    parser.add_argument('--port', type=int, default=18089)
    parser.add_argument('--data', default=DIR + '/data.json')
    parser.add_argument('--reports', default=DIR + '/reports.jsonl')
    args = parser.parse_args()
    DATA = json.load(open(args.data, encoding='utf-8'))
    REPORTS = args.reports
    ThreadingHTTPServer(('127.0.0.1', args.port), Handler).serve_forever()
