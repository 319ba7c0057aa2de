package billing

typealias NumberFormatter = helpers.NumberFormatter
