package org.ralvoto.checker;

public final class R {}
