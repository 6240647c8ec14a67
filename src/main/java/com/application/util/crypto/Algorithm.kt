/*
 * Cipher algorithm choices for the crypto helpers; DESede is the triple-DES name.
 */
package com.application.util.crypto

enum class Algorithm { AES, AES_128, AES_256, DES, DESede, RSA }
