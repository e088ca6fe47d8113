// Stand-in for play-services' feature constants used by the telemetry client.
package app.featureset;

import app.features.Feature;

public final class Features {
    public static final Feature logFeature = new Feature();
    public static final Feature[] apiFeatures = {logFeature};
}
