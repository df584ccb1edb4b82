package com.orange.engine.camera;

/**
 * Stand-in for the Orange engine (not the real engine): nothing is drawn here, so the camera
 * class is only recorded in the options.
 */
public class ZoomCamera {
}
