package com.a.a.d;

import com.a.a.b.a.h;
import com.a.a.b.u;

final class b extends u {
	@Override
	public void a(a reader) {
		if (reader instanceof h) {
			((h) reader).o();
		} else {
			// Uses the reader's cached peek state and computes it only when the cache is 0, so
			// calling this twice reads no more input.
			int peeked = reader.i;
			if (peeked == 0) {
				peeked = a.access$700(reader);
			}

			// Turns a pending name token into the matching value token, so the following read
			// treats the name as a string.
			if (peeked == 13) {
				reader.i = 9;
			} else if (peeked == 12) {
				reader.i = 8;
			} else if (peeked == 14) {
				reader.i = 10;
			} else {
				throw new IllegalStateException("Expected a name but " + "was " + reader.f() + " "
						+ " at line " + reader.v() + " column " + reader.w()
						+ " path " + reader.q());
			}
		}
	}
}
