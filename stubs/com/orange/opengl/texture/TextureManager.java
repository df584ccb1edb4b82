// Stand-in for the Orange engine, not the real engine (see README.md).
package com.orange.opengl.texture;

/**
 * There is no GPU here, so it holds
 * nothing; fonts only receive it.
 */
public class TextureManager {
}
