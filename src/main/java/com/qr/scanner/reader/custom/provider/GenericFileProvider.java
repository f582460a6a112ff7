/*
 * Subclasses FileProvider unchanged, giving the app its own provider class to register.
 */
package com.qr.scanner.reader.custom.provider;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {}
