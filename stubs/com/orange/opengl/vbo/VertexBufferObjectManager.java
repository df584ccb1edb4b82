package com.orange.opengl.vbo;

/**
 * Stand-in for the Orange engine (not the real engine): there is no GPU here, so it holds
 * nothing; entities only hand it on.
 */
public class VertexBufferObjectManager {
}
