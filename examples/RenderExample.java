/*
 * Exercises the style registry, the border painter and the edge painter in turn on one shared 240
 * x 140 image, prints what each returned or the colours of chosen pixels, and then writes the
 * image as a PNG to the path in args[0]. The anonymous NodeShape counts its initialize calls in a
 * one-element array that main reads afterwards. The node, path and rgb helpers below build paint
 * input and probe the same static image. The order of steps matters: the image is cleared to white
 * before any painting, and each pixel probe only means something after the paint calls before it.
 */
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;
import java.util.TreeSet;

import javax.imageio.ImageIO;

import app.geom.Bounds;
import app.render.AbstractBorderPainter;
import app.render.ArrowType;
import app.render.ColorListener;
import app.render.EdgeFader;
import app.render.EdgeLine;
import app.render.EdgePainter;
import app.render.EdgeRealizer;
import app.render.EdgeView;
import app.render.FramedEdgePainter;
import app.render.NodeData;
import app.render.NodeGraphics;
import app.render.NodeShape;
import app.render.PaintDecorator;
import app.render.PaintableEdgeView;
import app.render.StyleRegistry;

/**
 * Drives each part of the library, prints what came back and writes what it painted to the PNG
 * named by the first argument. Run from the project root after the build:
 * java -cp target/classes examples/RenderExample.java render.png
 */
public class RenderExample {

	/**
	 * Shared by main and rgb, so rgb can probe pixels that main painted; TYPE_INT_RGB has no alpha
	 * channel, so rgb's masked value is the whole colour.
	 */
	static final BufferedImage image = new BufferedImage(240, 140, BufferedImage.TYPE_INT_RGB);

	public static void main(String[] args) throws Exception {
		final StyleRegistry registry = StyleRegistry.getInstance();
		// A one-element array, because the anonymous NodeShape cannot assign a captured local int
		// but can change an array slot.
		final int[] initialized = new int[1];
		final NodeShape shape = new NodeShape() {
			public void initialize(NodeData node) {
				initialized[0]++;
			}
		};
		final Map round = registry.newMap();
		round.put(NodeShape.class, shape);
		registry.addConfig("round", round);
		registry.addConfig("plain", registry.newMap());
		// The TreeSet sorts the names, so the printed order does not depend on the registry's own
		// set; the == check tests that the stored value is the very shape put in.
		System.out.print("registry: names " + new TreeSet(registry.getConfigNames())
				+ ", round's NodeShape is ours: " + (registry.getConfigValue("round", NodeShape.class) == shape));
		registry.removeConfig("plain");
		System.out.println(", after removing plain: " + registry.getConfigNames());

		final NodeData node = new NodeData();
		// Applied twice to the same node, to show how many times the shape's initialize runs for
		// one configuration.
		registry.applyConfig(node, "round");
		registry.applyConfig(node, "round");
		System.out.println("applyConfig twice: shape initialized " + initialized[0] + " time(s), layout out of date "
				+ node.isLayoutDirty() + ", view out of date " + node.isViewDirty());
		// An unregistered name is caught here as IllegalArgumentException; any other exception
		// escapes main.
		try {
			registry.applyConfig(node, "missing");
		} catch (IllegalArgumentException e) {
			System.out.println("applyConfig unknown: " + e.getMessage());
		}

		final Graphics2D gfx = image.createGraphics();
		gfx.setColor(Color.WHITE);
		// A new TYPE_INT_RGB image starts all black, so it is filled white first, or every probe
		// would read against black.
		gfx.fillRect(0, 0, image.getWidth(), image.getHeight());
		gfx.setColor(Color.BLACK);

		// What a caller hands in: it draws a diagonal across the box it is given.
		final PaintDecorator content = new PaintDecorator() {
			public void paintOriented(NodeGraphics ng, Graphics2D g) {
			}

			public void paintBox(NodeGraphics ng, Graphics2D g, double x, double y, double w, double h) {
				g.draw(new Line2D.Double(x, y, x + w, y + h));
			}
		};
		final PaintDecorator painter = AbstractBorderPainter.decorate(content);
		System.out.println("decorate: " + painter.getClass().getSimpleName() + ", shadowed "
				+ ((AbstractBorderPainter) painter).isShadowed());

		// paintBox takes its box directly, so the bounds position does not matter here; only
		// selected differs between the two calls, so the pixels two above each box, (40, 18) for
		// the box 20..60 and (100, 18) for the box 80..120, show the highlight difference.
		final NodeGraphics selected = node(painter, 0, 0, 0, -1);
		selected.selected = true;
		painter.paintBox(selected, gfx, 20, 20, 40, 30);
		painter.paintBox(node(painter, 0, 0, 0, -1), gfx, 80, 20, 40, 30);
		System.out.println("paintBox: fill " + rgb(40, 30) + ", outline " + rgb(40, 20) + ", highlight selected "
				+ rgb(40, 18) + ", unselected " + rgb(100, 18));

		// Anchor (140, 50) with up (1, 0) and anchor (230, 90) with up (0, 1); the printed colours
		// show where each oriented box landed.
		painter.paintOriented(node(painter, 140, 50, 1, 0), gfx);
		painter.paintOriented(node(painter, 230, 90, 0, 1), gfx);
		System.out.println("paintOriented: rotated up to the right " + rgb(150, 80) + ", up pointing down "
				+ rgb(220, 95));

		final EdgePainter edgePainter = new FramedEdgePainter();
		final PaintableEdgeView filled = new PaintableEdgeView();
		// Width 4, type 0 is a solid line from EdgeLine's shared cache; the green fill colour is
		// stored under FramedEdgePainter's key, which needs a PaintableEdgeView to hold data.
		filled.setLine(EdgeLine.getInstance(4, (byte) 0));
		filled.setTargetArrow(ArrowType.STANDARD);
		filled.setData(FramedEdgePainter.FILL_COLOR_KEY, Color.GREEN);
		edgePainter.paintPath(filled, new EdgeRealizer(), path(20, 80, 120, 80), gfx);
		// A plain EdgeView has no data map, so this edge carries no fill colour; its line is type
		// 1, the {10, 5} dash pattern, 2 wide.
		final EdgeView dashed = new EdgeView();
		dashed.setColor(Color.BLUE);
		dashed.setLine(EdgeLine.getInstance(2, (byte) 1));
		dashed.setTargetArrow(ArrowType.OPEN);
		edgePainter.paintPath(dashed, new EdgeRealizer(), path(20, 120, 120, 120), gfx);
		// With offset 0 and an unselected realizer, each arrow's tip sits at x = 120; (111, 83)
		// lies inside the STANDARD triangle, whose base is 10 back from the tip and reaches 5
		// either side, and (115, 118) lies by the open arrow's upper line from (110, 115) to the
		// tip.
		System.out.println("paintPath: filled line " + rgb(70, 80) + ", merged arrow " + rgb(111, 83)
				+ ", open arrow " + rgb(115, 118));

		// The listener captures filled's colour at creation, still the default black, which
		// restoreColor is meant to bring back.
		final ColorListener fader = new EdgeFader().createListener(filled);
		fader.fadeOut();
		System.out.print("fade: alpha after fadeOut " + filled.getColor().getAlpha());
		fader.restoreColor();
		System.out.println(", after restoreColor " + filled.getColor().getAlpha());

		// With no argument this throws ArrayIndexOutOfBoundsException, after all the printing is
		// done.
		ImageIO.write(image, "png", new File(args[0]));
		System.out.println("wrote " + args[0]);
	}

	/**
	 * Builds a 40 x 20 node at anchor (x, y) with up vector (upX, upY), orange fill and red
	 * outline, tied to painter so that its paintContent reaches that painter.
	 */
	static NodeGraphics node(PaintDecorator painter, double x, double y, double upX, double upY) {
		final NodeGraphics ng = new NodeGraphics(new Bounds(x, y, 40, 20, upX, upY), painter);
		ng.fillColor = Color.ORANGE;
		ng.lineColor = Color.RED;
		return ng;
	}

	static GeneralPath path(float x0, float y0, float x1, float y1) {
		final GeneralPath p = new GeneralPath();
		p.moveTo(x0, y0);
		p.lineTo(x1, y1);
		return p;
	}

	/**
	 * Masks off the top byte so the value prints as six hex digits, e.g. white 0xffffffff prints
	 * as #ffffff.
	 */
	static String rgb(int x, int y) {
		return String.format("#%06x", image.getRGB(x, y) & 0xffffff);
	}
}
