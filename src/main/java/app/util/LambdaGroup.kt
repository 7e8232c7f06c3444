package app.util

/**
 * R8's lambda group for [MultiFunction] under another name: each kind hands on to it. It comes into
 * the build (pom.xml's Kotlin files) together with MultiFunction.kt.
 */
class LambdaGroup(kind: Int) : (Any?) -> Any? by MultiFunction(kind)
