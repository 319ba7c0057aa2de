// Stands in for the mobile-ads SDK's handle on a background task (what its debug-logging update gives
// back). The SDK is not rebuilt: it holds nothing.
package m4

class et0
