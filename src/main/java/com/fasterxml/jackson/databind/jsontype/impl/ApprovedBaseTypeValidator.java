/*
 * Answers a polymorphic type check by deciding nothing for the base type and then admitting every
 * subclass, whether it is given by name or as a resolved type. A second validator, fixed at
 * construction, is kept only to be returned by its getter; none of the three checks consults it.
 */
package com.fasterxml.jackson.databind.jsontype.impl;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.cfg.MapperConfig;
import com.fasterxml.jackson.databind.jsontype.PolymorphicTypeValidator;

import java.util.Objects;

/**
 * Validator that leaves base types undecided and allows every subtype,
 * while keeping a separate validator for type parameters.
 */
public final class ApprovedBaseTypeValidator
    extends PolymorphicTypeValidator.Base
{
    private final PolymorphicTypeValidator _typeParameterValidator;
    
    public ApprovedBaseTypeValidator(PolymorphicTypeValidator typeParameterValidator) {
        // Rejecting null here means the getter never returns null.
        Objects.requireNonNull(typeParameterValidator);
        _typeParameterValidator = typeParameterValidator;
    }

    public PolymorphicTypeValidator getTypeParameterValidator() {
        return _typeParameterValidator;
    }

    @Override
    public Validity validateBaseType(MapperConfig<?> config,
            JavaType baseType) {
        // INDETERMINATE defers the decision to the per-subtype checks below, which always answer
        // ALLOWED.
        return Validity.INDETERMINATE;
    }

    @Override
    public Validity validateSubClassName(MapperConfig<?> config,
            JavaType baseType, String subClassName) {
        // The name is not inspected, so any class name, including an empty one, passes.
        return Validity.ALLOWED;
    }

    @Override
    public Validity validateSubType(MapperConfig<?> config,
            JavaType baseType, JavaType subType) {
        return Validity.ALLOWED;
    }
}
