/*
 * Padding choices, named as they appear in cipher transformation strings.
 */
package com.application.util.crypto

enum class Padding { NoPadding, PKCS5Padding, PKCS7Padding, PKCS1Padding }
