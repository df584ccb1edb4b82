// Stand-in for the Orange engine, not the real engine (see README.md).
package com.orange.engine.camera;

/**
 * Nothing is drawn here, so the camera
 * class is only recorded in the options.
 */
public class ZoomCamera {
}
