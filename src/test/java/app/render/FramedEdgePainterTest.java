/*
 * Paints a horizontal edge from (10, 20) to (80, 20), with a 4-wide solid black line and green
 * under FILL_COLOR_KEY, on a white background. It checks pixel colours, arrow placement through an
 * overridden paintTargetArrow, and the strokes chosen for each line type. The constructor sets
 * this shared state for every test, and the tests only add arrows, an offset or selection; a white
 * pixel means unpainted.
 */
package app.render;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class FramedEdgePainterTest {

	private final BufferedImage image = new BufferedImage(100, 50, BufferedImage.TYPE_INT_RGB);
	private final Graphics2D gfx = image.createGraphics();
	private final GeneralPath path = new GeneralPath();
	private final PaintableEdgeView edge = new PaintableEdgeView();
	private final EdgeRealizer realizer = new EdgeRealizer();

	public FramedEdgePainterTest() {
		gfx.setColor(Color.WHITE);
		gfx.fillRect(0, 0, 100, 50);
		path.moveTo(10, 20);
		path.lineTo(80, 20);
		edge.setColor(Color.BLACK);
		edge.setLine(EdgeLine.getInstance(4, (byte) 0));
		edge.setData(FramedEdgePainter.FILL_COLOR_KEY, Color.GREEN);
	}

	@Test
	public void fillsAndOutlinesTheLineAndMergedArrowAsOneArea() {
		edge.setTargetArrow(ArrowType.STANDARD);
		final Paint paint = Color.ORANGE;
		final Stroke stroke = new BasicStroke(5);
		gfx.setPaint(paint);
		gfx.setStroke(stroke);
		final EdgePainter painter = new FramedEdgePainter();
		painter.paintPath(edge, realizer, path, gfx);
		// (40, 20) on the line's centre and (71, 23) inside the STANDARD triangle behind the tip
		// at x = 80 are both green, so line and arrow are filled as one area; (40, 22) is the
		// border of the line that spans 18..22, and (40, 25) beyond it stays white.
		assertEquals(Color.GREEN.getRGB(), image.getRGB(40, 20));
		assertEquals(Color.GREEN.getRGB(), image.getRGB(71, 23));
		assertEquals(Color.BLACK.getRGB(), image.getRGB(40, 22));
		assertEquals(Color.WHITE.getRGB(), image.getRGB(40, 25));
		assertSame(paint, gfx.getPaint());
		assertSame(stroke, gfx.getStroke());
	}

	@Test
	public void mergesFilledArrowsAndPaintsOthersOnTop() {
		edge.setSourceArrow(ArrowType.STANDARD);
		edge.setTargetArrow(ArrowType.OPEN);
		new FramedEdgePainter().paintPath(edge, realizer, path, gfx);
		// The source arrow points left from (10, 20); the open one right from (80, 20).
		assertEquals(Color.GREEN.getRGB(), image.getRGB(19, 23));
		// (74, 24) lies by the open arrow's lower line from (70, 25) to the tip, drawn black on
		// top; (74, 27) below it stays white.
		assertEquals(Color.BLACK.getRGB(), image.getRGB(74, 24));
		assertEquals(Color.WHITE.getRGB(), image.getRGB(74, 27));
	}

	@Test
	public void shiftsTheArrowsOfASelectedEdge() {
		final List offsets = new ArrayList();
		final FramedEdgePainter painter = new FramedEdgePainter() {
			protected void paintTargetArrow(EdgeView ev, Graphics2D g, GeneralPath p, ArrowType at, AffineTransform af) {
				// Records how far back from the path's end at x = 80 the arrow was placed.
				offsets.add(Double.valueOf(80 - af.getTranslateX()));
			}
		};
		edge.setTargetArrow(ArrowType.OPEN);
		edge.setArrowOffset(2);
		painter.paintPath(edge, realizer, path, gfx);
		// Unselected: one call, moved back by the set offset of 2; selected: two calls, one per
		// pass, each 2.5 back.
		assertEquals("[2.0]", offsets.toString());
		offsets.clear();
		realizer.setSelected(true);
		painter.paintPath(edge, realizer, path, gfx);
		assertEquals("[2.5, 2.5]", offsets.toString());
	}

	@Test
	public void strokesByLineType() {
		final FramedEdgePainter painter = new FramedEdgePainter();
		final EdgeLine solid = EdgeLine.getInstance(2, (byte) 0);
		edge.setLine(solid);
		// For a solid line the line stroke is the edge's own line, and the outline stroke is the
		// shared 1-wide solid line.
		assertSame(solid, painter.getLineStroke(edge, false));
		assertSame(EdgeLine.getInstance(1, (byte) 0), painter.getOutlineStrokeOf(edge, false));

		edge.setLine(EdgeLine.getInstance(2, (byte) 1));
		// For a dashed type 1 line the line stroke is the solid line of the same width, and the
		// outline keeps the dash type at width 1.
		assertSame(solid, painter.getLineStroke(edge, false));
		final EdgeLine dashed = (EdgeLine) painter.getOutlineStrokeOf(edge, false);
		assertEquals(1, dashed.getType());
		assertEquals(1, dashed.getLineWidth(), 0);
		assertNotNull(dashed.getDashArray());

		final float[] dash = { 4, 1 };
		edge.setLine(new EdgeLine(2.6f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_BEVEL, 3, dash, 1));
		// A custom 2.6-wide line gives the shared solid line of width 3, and an outline 1 wide
		// that keeps the custom cap and dash.
		assertSame(EdgeLine.getInstance(3, (byte) 0), painter.getLineStroke(edge, false));
		final BasicStroke custom = (BasicStroke) painter.getOutlineStrokeOf(edge, false);
		assertEquals(1, custom.getLineWidth(), 0);
		assertEquals(BasicStroke.CAP_ROUND, custom.getEndCap());
		assertArrayEquals(dash, custom.getDashArray(), 0);
	}
}
