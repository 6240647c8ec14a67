/*
 * Pairs a cipher algorithm, block mode and padding into fixed constants, each of which also
 * renders the three parts as one transformation string. Callers pick a constant and pass its value
 * where an algorithm/mode/padding string is expected, while the separate parts stay available
 * through the constructor properties.
 */
package com.application.util.crypto

enum class Transformation(val algorithm: Algorithm, val mode: Mode, val padding: Padding) {
    AES_CBC_NO_PADDING(Algorithm.AES, Mode.CBC, Padding.NoPadding),
    AES_CBC_PKCS5PADDING(Algorithm.AES, Mode.CBC, Padding.PKCS5Padding),
    AES_CBC_PKCS7PADDING(Algorithm.AES, Mode.CBC, Padding.PKCS7Padding),
    AES_ECB_NO_PADDING(Algorithm.AES, Mode.ECB, Padding.NoPadding),
    AES_ECB_PKCS5PADDING(Algorithm.AES, Mode.ECB, Padding.PKCS5Padding),

    AES128_CBC_NO_PADDING(Algorithm.AES_128, Mode.CBC, Padding.NoPadding),
    AES128_CBC_PKCS5PADDING(Algorithm.AES_128, Mode.CBC, Padding.PKCS5Padding),
    AES128_CBC_PKCS7PADDING(Algorithm.AES_128, Mode.CBC, Padding.PKCS7Padding),

    AES256_CBC_NO_PADDING(Algorithm.AES_256, Mode.CBC, Padding.NoPadding),
    AES256_CBC_PKCS5PADDING(Algorithm.AES_256, Mode.CBC, Padding.PKCS5Padding),
    AES256_ECB_NO_PADDING(Algorithm.AES_256, Mode.ECB, Padding.NoPadding),
    AES256_ECB_PKCS5PADDING(Algorithm.AES_256, Mode.ECB, Padding.PKCS5Padding),

    DES_CBC_NO_PADDING(Algorithm.DES, Mode.CBC, Padding.NoPadding),
    DES_CBC_PKCS5PADDING(Algorithm.DES, Mode.CBC, Padding.PKCS5Padding),
    DES_ECB_NO_PADDING(Algorithm.DES, Mode.ECB, Padding.NoPadding),
    DES_ECB_PKCS5PADDING(Algorithm.DES, Mode.ECB, Padding.PKCS5Padding),

    DESede_CBC_NO_PADDING(Algorithm.DESede, Mode.CBC, Padding.NoPadding),
    DESede_CBC_PKCS5PADDING(Algorithm.DESede, Mode.CBC, Padding.PKCS5Padding),
    DESede_ECB_NO_PADDING(Algorithm.DESede, Mode.ECB, Padding.NoPadding),
    DESede_ECB_PKCS5PADDING(Algorithm.DESede, Mode.ECB, Padding.PKCS5Padding),

    /**
     * The semicolon ends the constant list so that the class body can declare value; this RSA
     * entry is the only one using PKCS1Padding.
     */
    RSA_ECB_PKCS1PADDING(Algorithm.RSA, Mode.ECB, Padding.PKCS1Padding);

    /**
     * Computed once per constant at enum initialisation by joining the name of each part with
     * slashes, in the algorithm/mode/padding order that Cipher.getInstance reads.
     */
    val value: String = "${algorithm.name}/${mode.name}/${padding.name}"
}
