// Stand-in for the Orange engine, not the real engine (see README.md).
package com.orange.entity.text;

import com.orange.entity.Entity;
import com.orange.opengl.font.BitmapFont;
import com.orange.opengl.vbo.VertexBufferObjectManager;

/**
 * A line of text whose
 * width follows the text, at a fixed advance per character.
 */
public class Text extends Entity {
	private static final float CHARACTER_ADVANCE = 12;
	private static final float LINE_HEIGHT = 24;

	private CharSequence mText;

	public Text(float pX, float pY, BitmapFont pFont, CharSequence pText, int pMaxLength,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, LINE_HEIGHT, pVertexBufferObjectManager);
		setText(pText);
	}

	public CharSequence getText() {
		return mText;
	}

	public void setText(CharSequence pText) {
		mText = pText;
		setWidth(pText.length() * CHARACTER_ADVANCE);
	}
}
