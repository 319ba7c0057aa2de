package app.flags

/**
 * A boolean shared between a caller and the listener it registers.
 */
class BooleanHolder {
    @JvmField
    var value = false
}
