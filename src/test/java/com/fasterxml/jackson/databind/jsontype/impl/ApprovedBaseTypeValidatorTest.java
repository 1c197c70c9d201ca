/*
 * Tests ApprovedBaseTypeValidator around a BasicPolymorphicTypeValidator built with no rules. One
 * test goes through ObjectMapper default typing and checks that a subtype in a list of its base
 * type round-trips as the subtype; the other calls the base-type and both subtype checks directly
 * and checks that a null delegate is refused.
 */
package com.fasterxml.jackson.databind.jsontype.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.jsontype.BasicPolymorphicTypeValidator;
import com.fasterxml.jackson.databind.jsontype.PolymorphicTypeValidator.Validity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ApprovedBaseTypeValidatorTest {
   public static class Animal { public String name; }
   public static class Dog extends Animal { public int barks; }
   public static class Box { public List<Animal> items = new ArrayList<>(); }

   /**
    * The delegate's builder has no allowed types configured, so the subtype answers below come
    * from the wrapper.
    */
   private final ApprovedBaseTypeValidator validator =
         new ApprovedBaseTypeValidator(BasicPolymorphicTypeValidator.builder().build());

   @Test
   public void polymorphicValueRoundTripsAsItsSubtype() throws Exception {
      ObjectMapper mapper = new ObjectMapper();
      // NON_FINAL adds type ids for non-final types such as Animal, so the Dog class name is
      // written into the JSON and read back to pick the class.
      mapper.activateDefaultTyping(validator, ObjectMapper.DefaultTyping.NON_FINAL);
      Box box = new Box();
      Dog dog = new Dog();
      dog.name = "rex";
      dog.barks = 3;
      box.items.add(dog);
      String json = mapper.writeValueAsString(box);
      // The JSON itself is the failure message, so a missing type id shows what was written.
      assertTrue(json, json.contains(Dog.class.getName()));
      Animal back = mapper.readValue(json, Box.class).items.get(0);
      assertEquals(Dog.class, back.getClass());
      assertEquals(3, ((Dog) back).barks);
   }

   @Test
   public void answersPerTypeAndRefusesNullValidator() {
      ObjectMapper mapper = new ObjectMapper();
      JavaType base = mapper.constructType(Animal.class);
      JavaType sub = mapper.constructType(Dog.class);
      // The base type alone is left INDETERMINATE, while the subtype is allowed whether it is
      // given by class name or by resolved type.
      assertEquals(Validity.INDETERMINATE, validator.validateBaseType(mapper.getDeserializationConfig(), base));
      assertEquals(Validity.ALLOWED, validator.validateSubClassName(mapper.getDeserializationConfig(), base, Dog.class.getName()));
      assertEquals(Validity.ALLOWED, validator.validateSubType(mapper.getDeserializationConfig(), base, sub));
      assertThrows(NullPointerException.class, () -> new ApprovedBaseTypeValidator(null));
   }
}
