/*
 * Checks, by pixel colour and by what an inner decorator records, how the painter from
 * AbstractBorderPainter.decorate paints a given box and an oriented node. The content decorator
 * stores the box and transform it was last handed in fields that each test reads; box stays null
 * until paintBox reaches it. Each test gets a fresh all-black 100 x 100 image, so a black pixel
 * means nothing was painted there.
 */
package app.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

import org.junit.Test;

import app.geom.Bounds;

public class AbstractBorderPainterTest {

	private final BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
	private final Graphics2D gfx = image.createGraphics();

	/** What the caller's decorator was handed last: the box and the transform it is painted in. */
	private double[] box;
	private AffineTransform transform;

	private final PaintDecorator content = new PaintDecorator() {
		public void paintOriented(NodeGraphics ng, Graphics2D g) {
		}

		public void paintBox(NodeGraphics ng, Graphics2D g, double x, double y, double w, double h) {
			box = new double[] { x, y, w, h };
			transform = g.getTransform();
		}
	};

	/**
	 * Every node has anchor (10, 50) and size 40 x 20, and only the up vector varies; the red fill
	 * and blue outline tell the passes apart by colour.
	 */
	private NodeGraphics node(PaintDecorator painter, double upX, double upY) {
		final NodeGraphics ng = new NodeGraphics(new Bounds(10, 50, 40, 20, upX, upY), painter);
		ng.fillColor = Color.RED;
		ng.lineColor = Color.BLUE;
		return ng;
	}

	@Test
	public void paintsFillOutlineAndHighlightAndRestoresTheGraphics() {
		final PaintDecorator painter = AbstractBorderPainter.decorate(content);
		final NodeGraphics ng = node(painter, 0, -1);
		ng.selected = true;
		// The gradient is set after the yellow colour, so the asserts below show that both paint
		// and colour are put back, not just one of them.
		final Paint paint = new GradientPaint(0, 0, Color.GREEN, 10, 10, Color.CYAN);
		final Stroke stroke = new BasicStroke(7);
		gfx.setColor(Color.YELLOW);
		gfx.setPaint(paint);
		gfx.setStroke(stroke);
		painter.paintBox(ng, gfx, 20, 20, 40, 30);
		// (40, 35) lies inside the box 20..60 by 20..50 and is fill; (40, 20) on its top edge is
		// outline; (40, 18), two pixels above, is the white selection highlight; (40, 17), just
		// beyond that, stays untouched.
		assertEquals(Color.RED.getRGB(), image.getRGB(40, 35));
		assertEquals(Color.BLUE.getRGB(), image.getRGB(40, 20));
		assertEquals(Color.WHITE.getRGB(), image.getRGB(40, 18));
		assertEquals(Color.BLACK.getRGB(), image.getRGB(40, 17));
		assertSame(paint, gfx.getPaint());
		assertEquals(Color.YELLOW, gfx.getColor());
		assertSame(stroke, gfx.getStroke());
	}

	@Test
	public void decorateWrapsTheDecoratorWithShadowingOn() {
		final PaintDecorator painter = AbstractBorderPainter.decorate(content);
		assertTrue(((AbstractBorderPainter) painter).isShadowed());
		painter.paintBox(node(painter, 0, -1), gfx, 1, 2, 3, 4);
		assertEquals(1, box[0], 0);
		assertEquals(4, box[3], 0);
	}

	@Test
	public void paintsOrientedFromTheLowerLeftAnchorOrRotated() {
		final PaintDecorator painter = AbstractBorderPainter.decorate(content);
		painter.paintOriented(node(painter, 0, -1), gfx);
		// Up (0, -1) is upright: the anchor (10, 50) is the lower-left corner, so the top of the
		// box handed on is 50 - 20 = 30.
		assertEquals(30, box[1], 0);
		assertEquals(Color.RED.getRGB(), image.getRGB(30, 40));
		// Up to the right: the box lies across, its lower-left corner at the anchor.
		painter.paintOriented(node(painter, 1, 0), gfx);
		assertEquals(30, transform.getTranslateX(), 1e-9);
		assertEquals(50, transform.getTranslateY(), 1e-9);
		assertEquals(Color.RED.getRGB(), image.getRGB(20, 80));
	}

	@Test
	public void skipsInvisibleNodesAndPaintsUnselectedWithoutHighlight() {
		final PaintDecorator painter = AbstractBorderPainter.decorate(content);
		final NodeGraphics ng = node(painter, 0, -1);
		ng.visible = false;
		painter.paintOriented(ng, gfx);
		// An invisible node never reaches the content decorator, so box is still null.
		assertNull(box);
		painter.paintBox(node(painter, 0, -1), gfx, 20, 20, 40, 30);
		// Without selection no highlight is drawn, so the pixel above the box stays black.
		assertEquals(Color.BLACK.getRGB(), image.getRGB(40, 18));
	}

	@Test
	public void turnsAShadowedPainterUprightWhenUpPointsDown() {
		final PaintDecorator painter = AbstractBorderPainter.decorate(content);
		painter.paintOriented(node(painter, 0, 1), gfx);
		// The decorate painter, with shadowing on, turns a node whose up points down upright, so
		// the content sees only a translation; a ShadowedPainter built directly keeps the half
		// turn, scaling by -1 on both axes.
		assertEquals(new AffineTransform(1, 0, 0, 1, -30, 50), transform);
		final PaintDecorator plain = new ShadowedPainter(content);
		plain.paintOriented(node(plain, 0, 1), gfx);
		assertEquals(new AffineTransform(-1, 0, 0, -1, 10, 70), transform);
	}
}
