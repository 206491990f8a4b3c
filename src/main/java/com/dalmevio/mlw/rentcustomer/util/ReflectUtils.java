/*
 * Finds which concrete class a subclass supplies for one type parameter of an ancestor, by walking
 * the generic superclass chain from clz up to superClz while keeping a map from type-parameter
 * names to resolved classes.
 */
package com.dalmevio.mlw.rentcustomer.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

public class ReflectUtils {

    public static Type getGenericArgumentType(Class<?> clz, Class<?> superClz, int position) {
        // Null also comes back for an argument that is not a plain Class, such as List<String>,
        // and for any exception, e.g. when superClz is not an ancestor or position exceeds the
        // parameter count.
        if (position < 0) {
            return null;
        }

        try {
            String typeVar;
            Map<String, Type> typeVarMap = new HashMap<>();
            Class currentClz = clz;

            //沿继承链逐级初始化类型上下文
            do {
                Type type = currentClz.getGenericSuperclass();
                if (type instanceof ParameterizedType) {
                    final Type[] actualTypeArguments = ((ParameterizedType) type).getActualTypeArguments();
                    currentClz = (Class<?>) ((ParameterizedType) type).getRawType();
                    final TypeVariable<?>[] typeParameters = currentClz.getTypeParameters();
                    for (int i = 0; i < actualTypeArguments.length; ++i) {
                        typeVar = typeParameters[i].getName();
                        final Type argumentType = actualTypeArguments[i];
                        if (argumentType instanceof Class) {
                            typeVarMap.put(typeVar, argumentType);
                        } else if (argumentType instanceof TypeVariable) {
                            if (!((TypeVariable) argumentType).getName().equals(typeVar)) {
                                // A variable passed through moves its binding to the parent's
                                // name: with A extends B<String>, B<T> extends C<T, Integer> and
                                // C<X, Y>, T maps to String, then X takes String from T and Y gets
                                // Integer, so position 0 yields String.
                                typeVarMap.put(typeVar, typeVarMap.remove(((TypeVariable) argumentType).getName()));
                            }
                        }
                    }
                } else {
                    currentClz = (Class) type;
                }
            } while (currentClz != superClz);

            LogUtils.logWithLevel("ReflectUtils.getGenericArgumentType", typeVarMap.toString(), LogUtils.LogLevel.ERROR);

            typeVar = currentClz.getTypeParameters()[position].getName();
            return typeVarMap.get(typeVar);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
