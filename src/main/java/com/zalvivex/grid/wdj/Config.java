package com.zalvivex.grid.wdj;

/**
 * Theme background colours, each {r, g, b} in 0-255.
 */
public class Config {
	public static final float[] RES_49GRID_SPLASH_DEFAULT_BG = {52, 120, 186};
	public static final float[] RES_49GRID_SPLASH_CLASSIC_BG = {120, 82, 48};
	public static final float[] RES_49GRID_SPLASH_SIMPLE_BG = {236, 236, 236};
}
