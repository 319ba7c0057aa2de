// Stands in for the ads SDK's media content of a native ad (MediaView takes it).
package admedia;

public interface MediaContent {
}
