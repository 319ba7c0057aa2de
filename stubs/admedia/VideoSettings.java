// Stands in for the ads SDK's video options of a native ad (NativeOptions holds them).
package admedia;

public final class VideoSettings {
}
