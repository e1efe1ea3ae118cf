package com.eltedex;

public final class R {}
