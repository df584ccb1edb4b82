// Stand-in for the Orange engine, not the real engine (see README.md).
package com.orange.opengl.vbo;

/**
 * There is no GPU here, so it holds
 * nothing; entities only hand it on.
 */
public class VertexBufferObjectManager {
}
