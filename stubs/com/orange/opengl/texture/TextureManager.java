package com.orange.opengl.texture;

/**
 * Stand-in for the Orange engine (not the real engine): there is no GPU here, so it holds
 * nothing; fonts only receive it.
 */
public class TextureManager {
}
