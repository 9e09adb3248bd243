package app.render;

/**
 * A style value of a NodeConfig, handed in by the caller through the style map.
 */
public interface HitTester {
}
