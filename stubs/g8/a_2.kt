// Stands in for kotlin's NoWhenBranchMatchedException as shrunk in a release build.
package g8

typealias a_2 = NoWhenBranchMatchedException
