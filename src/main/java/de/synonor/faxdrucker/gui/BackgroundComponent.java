package de.synonor.faxdrucker.gui;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/**
 * Panel that paints its image at the top left corner, under everything it holds.
 */
public class BackgroundComponent extends JPanel{
	private Image image;
	public BackgroundComponent(Image image){
		this.image = image;
	}
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.drawImage(image, 0, 0, this);
	}
}
