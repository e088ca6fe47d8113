// Stand-in for play-services Feature (type only).
package app.features;

public class Feature {
}
