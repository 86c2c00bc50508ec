/**
 * Every test draws text with real font metrics, so a layout's line breaks and ellipses show, and
 * all of them share one sandbox and so one stubs/server.py.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package com.vallaren.watchhdmovies2023;

import org.robolectric.annotation.GraphicsMode;
