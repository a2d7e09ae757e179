/*
 * Fixed-height, zero-width empty panel used as a vertical spacer between GridBag rows.
 */
package de.synonor.faxdrucker.gui;

import java.awt.Dimension;

import javax.swing.JPanel;

public class Gap extends JPanel{
	private int gap = 0;
	public Gap(int gap){
		this.gap = gap;
		Dimension dim = new Dimension(0, gap);
		this.setPreferredSize(dim);
		this.setMaximumSize(dim);
		this.setMinimumSize(dim);
	}
}
